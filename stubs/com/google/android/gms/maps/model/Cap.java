// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which needs Google Play
// services that no machine here has. See ../SupportMapFragment.java.
package com.google.android.gms.maps.model;

public class Cap {
}
