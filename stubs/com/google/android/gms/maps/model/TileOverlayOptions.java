// Plain stand-in for Google Play services maps: TileOverlayOptions (maps are not rebuilt; the published maps library lacks the
// members app/webview calls): only those members.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.zzaf;

public final class TileOverlayOptions {
    private zzaf delegate;

    public TileOverlayOptions(zzaf delegate) {
        this.delegate = delegate;
    }

    /** The tile delegate of the options. */
    public static zzaf getDelegate(TileOverlayOptions options) {
        return options.delegate;
    }
}
