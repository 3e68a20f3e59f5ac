/*
 * Runs the app's start screen under Robolectric against the shared stub server from AppTest and
 * checks where it navigates and what it leaves in the preferences. The three tests cover a first
 * start, which goes to onboarding and caches the server's rates, a later start that goes home, and
 * a start with the server stopped, which falls back to the bundled rates.
 */
package com.garvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.garvolia.stubserver.State;
import com.garvolia.stubserver.StubServer;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;
import com.garvolia.ui.activities.splash.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The app's start, as the host runs it (the README's start command). */
public class StartAppTest extends AppTest {

    /**
     * Remote config values are static, so they are set before the splash is built and cleared in
     * finally so later tests do not see them.
     */
    @Test
    public void splashLoadsRatesThenOpensOnboarding() {
        Map<String, String> remote = new HashMap<>();
        remote.put("save_amount", "25");
        remote.put("enable_partial_saving", "false");
        FirebaseRemoteConfig.setServerValues(remote);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity reached = next(splash, OnBoardingActivity.class);
            System.out.println("Reached " + reached.getClass().getSimpleName() + ": " + texts(reached));

            // The server's rates (6 residual values; the bundled copy has 12) are cached.
            PaymentCalculator cached = new Gson().fromJson(
                    prefs().getString("com.garvolia.sharedpreferences.account.calculatorjson", null), PaymentCalculator.class);
            // Six residual values can only have come from the server, since the bundled copy has
            // twelve.
            assertEquals(6, cached.getDefaultRVs().size());
            // The start set the header interceptor up: the build's key and the app's version go with each call.
            State.RequestRecord call = null;
            // The loop keeps the last matching request; if none matches, call stays null and the
            // next assertion throws.
            for (State.RequestRecord request : server.state().requests()) {
                if (request.path.endsWith("v1/utms/util/calculator")) {
                    call = request;
                }
            }
            assertEquals("garvolia", call.apiKey);
            assertEquals("1.0", call.applicationVersion);
            // The fetched remote config is applied; the first-open event and the tour run once.
            assertEquals(25, prefs().getInt("save_amount", 0));
            // This flag lands in the default preferences, not the app's file, and defaults to true
            // here, so only a written false passes.
            assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("enable_partial_saving", true));
            assertFalse(prefs().getBoolean("FIRST_OPEN", true));
            assertFalse(prefs().getBoolean("ONBOARDING_FIRST_TIME", true));
        } finally {
            FirebaseRemoteConfig.setServerValues(null);
        }
    }

    @Test
    public void laterStartsGoHome() {
        // Clearing the first-time flag sends the splash past onboarding to MainActivity.
        prefs().edit().putBoolean("ONBOARDING_FIRST_TIME", false).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity reached = next(splash, MainActivity.class);
        System.out.println("Reached " + reached.getClass().getSimpleName() + ": " + texts(reached));
    }

    @Test
    public void serverDownUsesTheBundledRatesAndGoesOn() throws Exception {
        // The same port is reused on restart because the app reads its base URL only once, when
        // RestClient loads.
        int port = server.port();
        server.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            next(splash, OnBoardingActivity.class);
            // The splash's own values are read reflectively, because nothing is cached when the
            // fetch fails.
            CalculatorValues values = ReflectionHelpers.getField(splash, "calculatorValues");
            assertEquals(12, values.getPaymentCalculator().getDefaultRVs().size());
            assertNull(prefs().getString("com.garvolia.sharedpreferences.account.calculatorjson", null));
        } finally {
            // The static field is reassigned so later tests talk to the new server.
            server = StubServer.start(port);
        }
    }
}
