// Plain stand-in for Google Play services an account accessor (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.internal;

public interface IAccountAccessor {
}
