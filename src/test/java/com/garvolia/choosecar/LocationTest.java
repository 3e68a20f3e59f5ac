/*
 * Tests the location screen opened from the model list in three cases: a device fix
 * reverse-geocoded through HostGeocoder, a postal code picked from place suggestions, and codes
 * that are too short or unknown. device() seeds one geocoder address and enables GPS before each
 * test, and forget() clears the static location, place and geocoder data after it. auroraModels
 * builds the model screen for one make and waits for its list. Results go back to the model screen
 * through returnResult, and the tests then check the screen it starts next and the stored location
 * preferences.
 */
package com.garvolia.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.data.DataConstants;
import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.SelectCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registers HostGeocoder so that Geocoder calls in these tests go to it.
 */
@Config(shadows = HostGeocoder.class)
public class LocationTest extends CarScreens {

    /**
     * Place types given to Places.addPlace; only the entry with POSTAL_CODE and country US is
     * expected among the suggestions.
     */
    private static final int POSTAL_CODE = 1021;
    private static final int LOCALITY = 1009;

    @Before
    public void device() {
        // The one address that both the reverse lookup and the postal-code lookup find in these
        // tests.
        HostGeocoder.add("92618", "Irvine", "CA", 33.6695, -117.7646);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void forget() {
        // These stores are static, so clearing them keeps one test's data out of the next.
        LocationServices.setLastLocation(null);
        Places.clearPlaces();
        HostGeocoder.reset();
    }

    @Test
    public void myLocationNearStockOpensTheModelsInventory() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("fused");
        here.setLatitude(33.6701);
        here.setLongitude(-117.7650);
        // About 80 m from the seeded address, well inside HostGeocoder's 25 km radius, so the
        // reverse lookup returns that address.
        LocationServices.setLastLocation(here);

        SelectModelActivity models = auroraModels();
        click(models, "Comet");
        // No location stored yet: the location screen opens, asked to report back.
        UserLocationActivity location = opened(next(models, UserLocationActivity.class));
        location.findViewById(R.id.get_location).performClick();
        // Tapping finishes the screen at once; the stored text joins locality, admin area and
        // postal code, and the stored latitude is the address's 33.6695, not the fix's 33.6701.
        assertTrue(location.isFinishing());
        assertEquals("Irvine, CA 92618", prefs().getString(DataConstants.PREF_LOCATION_TEXT, null));
        assertEquals(33.6695f, prefs().getFloat(DataConstants.USER_LATITUDE, 0), 0.0001f);
        returnResult(location, models);

        // Irvine Auto Plaza has a new Comet within the radius: the inventory opens for the model.
        Intent inventory = started(models);
        assertEquals(InventoryActivity.class.getName(), inventory.getComponent().getClassName());
        assertEquals("Aurora", inventory.getStringExtra("makeName"));
        assertEquals(101L, inventory.getLongExtra("modelId", 0));
        assertEquals(new ArrayList<>(Arrays.asList(2025)), inventory.getIntegerArrayListExtra("years"));
    }

    @Test
    public void zipCodeFromPostalCodeSuggestions() {
        // All three entries contain 926: a US postal code, a French postal code and a US locality.
        Places.addPlace("p-92618", "92618", "Irvine, CA, USA", new LatLng(33.6695, -117.7646), "US", POSTAL_CODE);
        Places.addPlace("p-nanterre", "92600", "Nanterre, France", new LatLng(48.89, 2.20), "FR", POSTAL_CODE);
        Places.addPlace("p-city", "Irvine 926 Plaza", "Irvine, CA, USA", new LatLng(33.68, -117.77), "US", LOCALITY);

        SelectModelActivity models = auroraModels();
        shadowOf(models).clickMenuItem(R.id.action_location);
        // The screen in front is shown and has the window focus (the window manager's part), which
        // the suggestions dropdown needs.
        UserLocationActivity location = Robolectric.buildActivity(UserLocationActivity.class, started(models))
                .setup().windowFocusChanged(true).get();
        location.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        opened(location);
        AutoCompleteTextView input = location.findViewById(R.id.input_location);
        input.requestFocus();
        input.setText("926");
        // The dropdown appears only after the typed text is filtered, so the test waits for it.
        waitUntil(input::isPopupShowing);
        // Only the US postal code is suggested.
        assertEquals(1, input.getAdapter().getCount());
        input.setListSelection(0);
        input.performCompletion();
        // Completion fills in the place's name and its description, joined by a comma.
        assertEquals("92618, Irvine, CA, USA", input.getText().toString());
        location.findViewById(R.id.use_zipcode).performClick();
        assertTrue(location.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        assertEquals("Irvine, CA 92618", prefs().getString(DataConstants.PREF_LOCATION_TEXT, null));
        // The stored text and coordinates match the seeded HostGeocoder address.
        assertEquals(-117.7646f, prefs().getFloat(DataConstants.USER_LONGITUDE, 0), 0.0001f);
    }

    @Test
    public void shortOrUnknownZipOffersTrimsInstead() {
        SelectModelActivity models = auroraModels();
        click(models, "Comet");
        UserLocationActivity location = opened(next(models, UserLocationActivity.class));
        AutoCompleteTextView input = location.findViewById(R.id.input_location);
        View error = location.findViewById(R.id.error);
        View selectTrim = location.findViewById(R.id.select_trim);

        // Two digits are too short, so the error view shows and the screen stays open.
        input.setText("92");
        location.findViewById(R.id.use_zipcode).performClick();
        idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(location.isFinishing());

        // 99999 contains neither the seeded postal code nor its town, so HostGeocoder matches
        // nothing; the screen offers trim selection instead and stores no coordinates.
        input.setText("99999");
        location.findViewById(R.id.use_zipcode).performClick();
        assertEquals(View.VISIBLE, selectTrim.getVisibility());
        assertFalse(prefs().contains(DataConstants.USER_LATITUDE));
        idle();

        selectTrim.performClick();
        // The trim choice finishes the location screen with result code 1000, which the model
        // screen answers by opening the trim screen for the clicked model.
        assertEquals(1000, shadowOf(location).getResultCode());
        returnResult(location, models);
        SelectCarTrimActivity trims = next(models, SelectCarTrimActivity.class);
        assertEquals("Comet", trims.getIntent().getStringExtra("modelName"));
    }

    /** The model screen as the make screen opens it for Aurora, its models loaded. */
    private static SelectModelActivity auroraModels() {
        // The make is passed as a JSON string under CAR_MAKE_KEY, and the first test expects its
        // make name back in the inventory intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectModelActivity.class)
                .putExtra(DataConstants.CAR_MAKE_KEY, "{\"makeId\":1,\"makeName\":\"Aurora\"}");
        SelectModelActivity models = Robolectric.buildActivity(SelectModelActivity.class, intent).setup().get();
        waitUntil(() -> texts(models).contains("Comet"));
        return models;
    }
}
