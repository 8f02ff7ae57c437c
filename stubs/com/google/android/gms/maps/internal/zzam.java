// Plain stand-in for Google Play services maps: zzam (maps are not rebuilt; the published maps library lacks the
// members app/webview calls): only those members.
package com.google.android.gms.maps.internal;

public abstract class zzam {
    public abstract void onMapLoaded();
}
