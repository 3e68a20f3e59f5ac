// Stand-in for Google Play services' com.google.android.gms.location.places.Place (play-services-places, 11.x line).
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

public interface Place extends Freezable<Place> {
    String getId();

    CharSequence getAddress();

    CharSequence getName();

    LatLng getLatLng();
}
