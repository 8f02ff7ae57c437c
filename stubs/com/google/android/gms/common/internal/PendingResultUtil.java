// Plain stand-in for Google Play services pending-result helpers (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public class PendingResultUtil {
    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }
}
