// Stand-in for Google Maps' CameraUpdate (play-services-maps; Google Play services is absent on this host): the
// camera position a move goes to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
