/*
 * Checks the settings menu opened from home. Its rows depend on the session in preferences: with
 * no valid token the menu offers sign-up and log-in, and with an unexpired token it offers one
 * Account row. Each row's target is checked through the activity or dialog it starts. The login
 * screen is started with an int action extra: 2 for sign-up, 1 for log-in and 7 for account.
 */
package com.garvolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.home.HomeTest;
import com.garvolia.ui.activities.contactus.ContactUsActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The settings menu, opened from home. */
public class SettingsTest extends AppTest {

    /**
     * Also used by other settings tests: it taps home's settings button and returns the
     * SettingsActivity that started.
     */
    static SettingsActivity openFromHome() {
        MainActivity home = HomeTest.home();
        click(home.findViewById(R.id.settings_button));
        return next(home, SettingsActivity.class);
    }

    /**
     * The title texts of the settings list rows, in list order.
     */
    static List<String> rows(Activity settings) {
        return rows((RecyclerView) settings.findViewById(R.id.settings_recycler_view), R.id.title);
    }

    /**
     * Reads the action from the LoginActivity intent the activity started; 0 means the extra was
     * absent.
     */
    private static int loginAction(Activity settings) {
        return started(settings, LoginActivity.class).getIntExtra("com.garvolia.account.action", 0);
    }

    @Test
    public void loggedOutRowsOpenTheirScreens() {
        SettingsActivity settings = openFromHome();
        assertEquals("[Sign Up, Log In, Credit Applications, Contact Us, Legal, Rate the App]", rows(settings).toString());
        assertEquals("Version 1.0", text(settings, R.id.version_number));
        click(settings, "Sign Up");
        assertEquals(2, loginAction(settings));
        click(settings, "Log In");
        assertEquals(1, loginAction(settings));
        click(settings, "Credit Applications");
        started(settings, CAHistoryActivity.class);
        click(settings, "Contact Us");
        started(settings, ContactUsActivity.class);
        click(settings, "Legal");
        started(settings, LegalMenuActivity.class);
        click(settings, "Rate the App");
        // "Rate the App" opens a dialog, not a screen.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aValidSessionShowsAccountAnExpiredOneDoesNot() {
        // The expiry is stored as a string of epoch milliseconds, here one hour ahead (3,600,000
        // ms).
        prefs().edit().putString("com.garvolia.sharedpreferences.account.token", "Bearer abc")
                .putString("com.garvolia.sharedpreferences.account.expires_in",
                        String.valueOf(System.currentTimeMillis() + 3600000)).apply();
        SettingsActivity settings = openFromHome();
        // A valid session replaces the two sign-up and log-in rows with one Account row.
        assertEquals("[Account, Credit Applications, Contact Us, Legal, Rate the App]", rows(settings).toString());
        click(settings, "Account");
        assertEquals(7, loginAction(settings));

        // An expiry one second in the past makes the same token count as expired.
        prefs().edit().putString("com.garvolia.sharedpreferences.account.expires_in",
                String.valueOf(System.currentTimeMillis() - 1000)).apply();
        // A new activity is built so its rows are worked out against the changed expiry.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Sign Up", rows(settings).get(0));
    }
}
