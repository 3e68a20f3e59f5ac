// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (play-services-location,
// 11.x line).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    /**
     * The last known location (the one set through LocationServices.setLastLocation), or null when none is known.
     * Throws SecurityException without a location permission and IllegalStateException when the client is not
     * connected, as the library does.
     */
    Location getLastLocation(GoogleApiClient client);
}
