// Plain stand-in for Google Play services a call result (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.api;

public interface Result {
}
