// Plain stand-in for Google Play services maps: Tile (maps are not rebuilt; the published maps library lacks the
// members app/webview calls): only those members.
package com.google.android.gms.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
