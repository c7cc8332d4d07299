// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps; Google Play services is absent on this host).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
