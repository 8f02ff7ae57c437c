// Plain stand-in for Google Play services the client base (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseGmsClient {
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }
}
