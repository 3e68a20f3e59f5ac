// Stand-in for Google Play services' com.google.android.gms.maps.model.VisibleRegion (play-services-maps): corners of
// the map's viewport ("near" is the bottom edge); the app reads the near-left and far-right ones.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng farRight;

    public VisibleRegion(LatLng nearLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.farRight = farRight;
    }
}
