// Stand-in for Google Play services' com.google.android.gms.maps.model.VisibleRegion (play-services-maps): the
// four corners of the map's viewport ("near" is the bottom edge) and the bounds that hold them.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight,
                         LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public String toString() {
        return "VisibleRegion{nearLeft=" + nearLeft + ", nearRight=" + nearRight + ", farLeft=" + farLeft
                + ", farRight=" + farRight + ", latLngBounds=" + latLngBounds + "}";
    }
}
