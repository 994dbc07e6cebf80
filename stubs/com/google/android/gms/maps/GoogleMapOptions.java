// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which needs Google Play
// services that no machine here has. No map is drawn: the map reports itself ready and loaded and
// keeps what the app puts on it (markers, polylines, camera).
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    private boolean compassEnabled = true;

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }
}
