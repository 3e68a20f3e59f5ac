/*
 * Computes the distance in miles between two latitude/longitude points given in degrees, using
 * Android's Location.distanceTo for the meters and then dividing by 1609.34.
 */
package com.garvolia.ui.util;

import android.location.Location;

public class DistanceUtil {

    public static double distanceInMiles(double latitudeA, double longitudeA, double latitudeB, double longitudeB) {
        // The provider name is empty because only the coordinates take part in the calculation.
        Location locationA = new Location("");
        locationA.setLatitude(latitudeA);
        locationA.setLongitude(longitudeA);

        Location locationB = new Location("");
        locationB.setLatitude(latitudeB);
        locationB.setLongitude(longitudeB);

        double distanceInMeters = locationA.distanceTo(locationB);
        // distanceTo returns a float, which is widened here; 16093.4 meters gives 10 miles.
        double distanceInMiles = distanceInMeters / 1609.34;

        return distanceInMiles;
    }

}
