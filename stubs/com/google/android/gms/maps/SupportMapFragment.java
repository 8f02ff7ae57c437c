// Plain stand-in for the Google Play services map fragment (a support-v4 Fragment, as the app casts
// it): its view is a text view on which the GoogleMap stand-in lists its markers and camera.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(inflater.getContext());
		map = new GoogleMap(view);
		return view;
	}

	/** The callback runs later on the main thread, once the map's view exists. */
	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (map == null) {
					map = new GoogleMap(null);
				}
				callback.onMapReady(map);
			}
		});
	}
}
