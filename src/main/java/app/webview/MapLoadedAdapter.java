/*
 * Adapts the Maps internal map-loaded callback to a client's OnMapLoadedCallback and forwards each
 * onMapLoaded call; the GoogleMap argument is not stored.
 */
package app.webview;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzam;

public final class MapLoadedAdapter extends zzam {
    private final GoogleMap.OnMapLoadedCallback callback;

    public MapLoadedAdapter(GoogleMap googleMap, GoogleMap.OnMapLoadedCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onMapLoaded() {
        this.callback.onMapLoaded();
    }
}
