// Plain stand-in for Google Play services maps: zzaf (maps are not rebuilt; the published maps library lacks the
// members app/webview calls): only those members.
package com.google.android.gms.internal.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface zzaf {
    Tile getTile(int x, int y, int zoom) throws RemoteException;
}
