// Plain stand-in for Google Play services maps: TileProvider (maps are not rebuilt; the published maps library lacks the
// members app/webview calls): only those members.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
