// Stand-in for Google Maps' GoogleMap (play-services-maps; Google Play services, which draws the map, is absent on
// this host), written from NearCustomerActivity's and MapsActivity's calls: it keeps the markers and the camera
// position it is given, draws nothing, and calls the click listeners it was given. A click on the map's view is a
// map click at the camera's target (the plain view has no projection); click(marker) is a click on a marker.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private OnMarkerClickListener markerClick;
    private OnMapClickListener mapClick;

    GoogleMap(View view) {
        view.setOnClickListener(v -> {
            if (mapClick != null) mapClick.onMapClick(camera.target);
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    /** The markers on the map, in the order they were added (this stand-in's own member). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * A click on the marker (this stand-in's own member): its listener, and the marker's info window
     * when no listener consumes the click.
     */
    public void click(Marker marker) {
        if (markerClick == null || !markerClick.onMarkerClick(marker)) marker.showInfoWindow();
    }
}
