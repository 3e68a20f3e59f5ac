// Stand-in for Google Play services' com.google.android.gms.maps.model.LatLngBounds (play-services-maps): the type of
// the area that place predictions may be biased to; the app passes none, so it holds nothing.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    private LatLngBounds() {
    }
}
