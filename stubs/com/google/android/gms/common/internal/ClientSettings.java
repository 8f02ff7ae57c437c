// Plain stand-in for Google Play services client settings (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
