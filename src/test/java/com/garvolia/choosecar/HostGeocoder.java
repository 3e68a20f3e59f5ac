/*
 * Replaces Geocoder's methods in any test that lists this class among its Robolectric shadows. A
 * static list, filled by add and emptied by reset, backs both lookups, so entries stay until reset
 * runs. Reverse lookups return their results directly, while name lookups hand the list to the
 * listener before returning.
 */
package com.garvolia.choosecar;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoding service, which Robolectric leaves without data: it knows the addresses a
 * test gives it, finds them by postal code or town named in a query, and reverse-geocodes a point
 * to the known addresses within 25 km, nearest first.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    /**
     * Static and shared by every shadow instance; LocationTest also clears it after each test.
     */
    private static final List<Address> known = new ArrayList<>();

    static Address add(String postalCode, String locality, String adminArea, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setPostalCode(postalCode);
        address.setLocality(locality);
        address.setAdminArea(adminArea);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        known.add(address);
        return address;
    }

    @Resetter
    public static void reset() {
        known.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        // Returning true means code that checks for a geocoder finds one.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address address : known) {
            // The cutoff is 25,000 metres: a point at 33.6701, -117.7650 is about 80 m from an
            // address at 33.6695, -117.7646, so that address is kept.
            if (distance(address, latitude, longitude) < 25000) {
                found.add(address);
            }
        }
        found.sort((a, b) -> Float.compare(distance(a, latitude, longitude), distance(b, latitude, longitude)));
        // Capped at maxResults; with fewer matches the whole sorted list is returned, and an empty
        // one when nothing is in range.
        return found.subList(0, Math.min(maxResults, found.size()));
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                       double lowerLeftLongitude, double upperRightLatitude,
                                       double upperRightLongitude, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        String query = locationName.toLowerCase(Locale.US);
        for (Address address : known) {
            // Postal codes are matched as given and towns ignoring case: a query of "Irvine, CA"
            // becomes "irvine, ca" and matches locality Irvine. At most maxResults addresses are
            // kept, in the order they were added.
            if (found.size() < maxResults && (query.contains(address.getPostalCode())
                    || query.contains(address.getLocality().toLowerCase(Locale.US)))) {
                found.add(address);
            }
        }
        // Called on the caller's thread before this method returns, with an empty list when
        // nothing matched.
        listener.onGeocode(found);
    }

    private static float distance(Address address, double latitude, double longitude) {
        float[] result = new float[1];
        // Location.distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), result);
        return result[0];
    }
}
