// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which needs Google Play
// services that no machine here has. No map is drawn: the map reports itself ready and loaded and
// keeps what the app puts on it (markers, polylines, camera).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A move of the camera: the position it leads to from the current one. */
public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
