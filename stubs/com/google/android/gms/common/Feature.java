// Plain stand-in for Google Play services a feature descriptor (not rebuilt; play-services-base and -basement lack the
// members app/webview calls): only those members.
package com.google.android.gms.common;

public class Feature {
}
