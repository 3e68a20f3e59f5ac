/*
 * Drives the dealer flow from home with the user placed in Irvine: the map's markers, the
 * distance-sorted list tab, the details screen with its select button, and a place search that
 * redraws the markers around Dallas. Each test begins with openFromHome, which sets the location,
 * grants the permission and starts the app. The @After step clears the location and the places
 * again, so no test inherits them.
 */
package com.garvolia.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.fragments.DealerMapFragment;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Home's step 2 opens the dealer map and list around the user; a dealer is looked at and chosen. */
public class FindDealerTest extends DealScreens {

    @After
    public void forgetPlaces() {
        // Both calls undo state these tests set: the last location from openFromHome and any place
        // added through Places.addPlace.
        LocationServices.setLastLocation(null);
        Places.clearPlaces();
    }

    /** The user, in Irvine, allows location and taps "Find a Dealer" on home. */
    private static DealerMapAndListActivity openFromHome() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.68);
        here.setLongitude(-117.80);
        // The same point goes to both location sources, so the app gets Irvine from either one.
        LocationServices.setLastLocation(here);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startApp();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView steps = home.findViewById(R.id.main_recycler_view);
        // Row 1 is the second step, Find a Dealer, so at least two rows must be bound before it is
        // tapped.
        waitUntil(() -> steps.getChildCount() > 1);
        tap(steps, steps.getChildAt(1));
        return next(home, DealerMapAndListActivity.class);
    }

    private static GoogleMap map(DealerMapAndListActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DealerMapFragment) {
                // The map comes from the DealerMapFragment's map field. Other fragments are passed
                // over, and an AssertionError ends the test when none is attached.
                return ((DealerMapFragment) fragment).map;
            }
        }
        throw new AssertionError("no map");
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    @Test
    public void picksTheNearestDealerFromTheList() {
        DealerMapAndListActivity dealers = openFromHome();
        GoogleMap map = map(dealers);
        waitUntil(() -> titles(map).contains("Irvine Auto Plaza"));
        assertTrue(titles(map).contains("Coastline Motors"));

        ((TabLayout) dealers.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 was just selected to show the list; its rows are read only once more than one is
        // bound.
        waitUntil(() -> list(dealers).getChildCount() > 1);
        // Sorted by distance: Irvine about 2.2 miles away, Costa Mesa about 6.
        String rows = texts(list(dealers));
        assertTrue(rows, rows.startsWith("Irvine Auto Plaza | 2."));
        assertTrue(rows, rows.contains("Coastline Motors | 6."));

        // Row 0 is the nearest dealer, Irvine Auto Plaza, by the sort checked above.
        list(dealers).getChildAt(0).performClick();
        DealerDetailsActivity details = next(dealers, DealerDetailsActivity.class);
        String shown = texts(details);
        assertTrue(shown, shown.contains("Irvine Auto Plaza") && shown.contains("Irvine, CA 92618") && shown.contains("949-555-0101"));

        details.findViewById(R.id.dealer_detail_select_button).performClick();
        // Select finishes the details screen with RESULT_OK and stores the dealer's id and zip.
        // The dealer step value 2 is the value HomeTest seeds for its Dealer Selected row.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(1001L, prefs().getLong("com.garvolia.sharedpreferences.account.dealerid", 0));
        assertEquals("92618", prefs().getString("com.garvolia.sharedpreferences.account.dealerzip", ""));
        assertEquals(2, prefs().getInt("com.garvolia.main.step.finddealership", 0));
        assertEquals(1, prefs().getInt("com.garvolia.main.step.applyforfinancing", 0));
    }

    @Test
    public void searchesAroundAPlaceAndOpensADealerFromItsMarker() {
        DealerMapAndListActivity dealers = openFromHome();
        GoogleMap map = map(dealers);
        // Waiting for the first markers lets the initial load end before the search changes the
        // place, so the wait below sees only the Dallas result.
        waitUntil(() -> !map.getMarkers().isEmpty());

        shadowOf(dealers).clickMenuItem(R.id.action_search);
        // The search menu item starts the place picker for a result; its intent is answered below
        // with Dallas as the chosen place.
        Intent search = shadowOf(dealers).getNextStartedActivityForResult().intent;
        Place dallas = Places.addPlace("dallas", "Dallas", "Dallas, TX, USA", new LatLng(32.78, -96.80), "US");
        shadowOf(dealers).receiveResult(search, Activity.RESULT_OK, PlaceAutocomplete.newResultIntent(dallas));
        // Only the Dallas dealer lies within the search radius of the place.
        waitUntil(() -> titles(map).equals(java.util.Collections.singletonList("Lone Star Cars")));

        Marker loneStar = map.getMarkers().get(0);
        // A marker tap followed by a tap on its info window opens the details screen. The map
        // holds one marker here, so index 0 is Lone Star Cars.
        map.performMarkerClick(loneStar);
        map.performInfoWindowClick(loneStar);
        DealerDetailsActivity details = next(dealers, DealerDetailsActivity.class);
        assertEquals("Lone Star Cars", ((TextView) details.findViewById(R.id.dealer_name)).getText().toString());
    }
}
