/*
 * TileProvider that forwards each tile request for x, y and zoom to the delegate taken once from
 * the TileOverlayOptions at construction.
 */
package app.webview;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaf;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

public final class DelegatingTileProvider
        implements TileProvider
{
    private final TileOverlayOptions options;
    private final zzaf delegate;

    public DelegatingTileProvider(TileOverlayOptions options)
    {
        this.options = options;
        this.delegate = TileOverlayOptions.getDelegate(this.options);
    }

    @Override
    public final Tile getTile(int x, int y, int zoom)
    {
        try
        {
            return this.delegate.getTile(x, y, zoom);
        }
        catch (RemoteException e) {}
        // A RemoteException from the delegate is swallowed and null is returned, which the Maps
        // tile API treats as a tile that is not available yet.
        return null;
    }
}
