/*
 * Builds the stored next-steps request the way the offer page does, then checks the next-steps
 * screen reached from home. selectedOffer polls the lender match repository until the server
 * reports COMPLETED. It then stores the first submission's id, the applicant's details and the
 * status response as JSON in secure preferences under NEXT_STEPS_REQUEST, and the test expects
 * home to show its next-steps card once that entry exists. The test also fakes a GPS fix so the
 * dealer distance can be checked, then follows the dial, directions and after-market product
 * links.
 */
package com.garvolia.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.data.remote.repository.impl.LenderMatchRepositoryImpl;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.Dealer;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.creditapplication.NextStepsRequest;
import com.domain.model.selectcar.Car;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.AfterMarketProductDetailActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.util.DistanceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The next steps for the chosen offer, opened from home's next-steps card. */
public class NextStepsTest extends AppTest {

    /** The first lender's offer selected, kept as the offer page keeps it for home. */
    static NextStepsRequest selectedOffer() {
        Context context = RuntimeEnvironment.getApplication();
        String ag = Offers.submitted();
        // The repositories are built directly, with empty Car and CalculatorValues, so their calls
        // reach the server without any screen.
        LenderMatchRepositoryImpl lenderMatch = new LenderMatchRepositoryImpl(context, prefs(), new Car(), new CalculatorValues());
        LenderMatchStatusResponse status = lenderMatch.getLenderMatchStatus(ag);
        // Repeats the status call with no delay until the server reports COMPLETED; the
        // submissions are read only after that.
        while (!"COMPLETED".equals(status.getCreditApplicationStatus())) {
            status = lenderMatch.getLenderMatchStatus(ag);
        }
        SecurePreferences secure = securePrefs();
        NextStepsRequest request = new NextStepsRequest();
        // The first submission's id stands for the chosen offer.
        request.setCreditApplicationId(status.getCreditApplicationSubmissions().get(0).getCreditApplicationSubmissionId());
        // The user is the applicant's individual record, fetched by application id.
        request.setUser(new CreditApplicationRepositoryImpl(context, secure, prefs(), new Car(), new CalculatorValues())
                .getIndividualPii(ag).getIndividual());
        request.setCamsResponse(status);
        // commit writes synchronously, so the entry is in place before home is built.
        secure.edit().putString("NEXT_STEPS_REQUEST", new Gson().toJson(request)).commit();
        return request;
    }

    @Test
    public void nextStepsShowTheDealerAndLeadOn() {
        // The dealer expected on screen is the one in the stored status response.
        Dealer dealer = selectedOffer().getCamsResponse().getDealer();
        // Granting location permission and setting a GPS last-known fix let the screen measure the
        // dealer's distance from this point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.6846);
        here.setLongitude(-117.8265);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card is visible because the request was stored before home was built.
        assertEquals(View.VISIBLE, home.findViewById(R.id.next_steps_holder).getVisibility());
        home.findViewById(R.id.next_steps_button).performClick();
        NextStepsActivity nextSteps = next(home, NextStepsActivity.class);
        waitUntil(() -> true);

        // The offer's dealer, its distance from here, and its place on the map.
        assertEquals(dealer.getDealerName(), ((TextView) nextSteps.findViewById(R.id.dealer_name)).getText().toString());
        assertEquals(dealer.getDealerAddress().getAddress1(), ((TextView) nextSteps.findViewById(R.id.dealer_address_1)).getText().toString());
        // Expected text is DistanceUtil's result at two decimals plus " mi" in the default locale,
        // so a distance of 3.456 miles reads "3.46 mi".
        assertEquals(String.format(Locale.getDefault(), "%.2f mi", DistanceUtil.distanceInMiles(33.6846, -117.8265,
                dealer.getLatitude(), dealer.getLongitude())), ((TextView) nextSteps.findViewById(R.id.dealer_distance)).getText().toString());
        // A one-element array lets the asynchronous map callback hand the map to the condition in
        // the wait below.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) nextSteps.getSupportFragmentManager().findFragmentById(R.id.map_lite)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        // The map's first marker sits at the dealer's latitude, within 1e-9.
        assertEquals(dealer.getLatitude(), map[0].getMarkers().get(0).getPosition().latitude, 1e-9);

        // Call the dealer, get directions.
        nextSteps.findViewById(R.id.dealer_phone_number).performClick();
        Intent dial = shadowOf(nextSteps).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI is built from the dealer's phone number.
        assertEquals("tel:" + dealer.getDealerAddress().getPhoneNumber(), dial.getDataString());
        waitUntil(() -> true);
        nextSteps.findViewById(R.id.fab).performClick();
        Intent directions = shadowOf(nextSteps).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // Directions go to the maps app package, with a geo: URI starting at the dealer's latitude
        // and longitude.
        assertTrue(directions.getDataString().startsWith("geo:" + dealer.getLatitude() + "," + dealer.getLongitude()));

        // An after-market product opens its page, whose video plays in the YouTube app.
        RecyclerView products = nextSteps.findViewById(R.id.recycler_view);
        // Child 1 of the product list should be the wheel and tire product.
        View wheels = products.getChildAt(1);
        assertEquals("Wheel & Tire", ((TextView) wheels.findViewById(R.id.after_market_product_title)).getText().toString());
        wheels.performClick();
        AfterMarketProductDetailActivity product = next(nextSteps, AfterMarketProductDetailActivity.class);
        assertTrue(texts(product).contains("Wheel & Tire"));
        assertEquals(nextSteps.getString(R.string.wheel_and_tire_lifestyle_message),
                ((TextView) product.findViewById(R.id.life_style_message)).getText().toString());
        // Play starts an intent whose data is a vnd.youtube URI for the product's video.
        product.findViewById(R.id.play_button).performClick();
        assertEquals("vnd.youtube:K1PHcp179Hc", shadowOf(product).getNextStartedActivity().getDataString());
    }
}
