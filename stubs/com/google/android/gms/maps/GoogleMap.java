// Plain stand-in for the Google Play services map (the renderer is not rebuilt): it keeps the markers
// and the camera target the app sets and lists them as text in the fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final TextView view;
	private LatLng cameraTarget;

	GoogleMap(TextView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		show();
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		cameraTarget = update.target;
		show();
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	private void show() {
		if (view == null) {
			return;
		}
		StringBuilder text = new StringBuilder();
		for (Marker marker : markers) {
			text.append(marker.getTitle()).append(' ').append(marker.getPosition()).append('\n');
		}
		if (cameraTarget != null) {
			text.append("camera ").append(cameraTarget);
		}
		view.setText(text.toString());
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}
}
