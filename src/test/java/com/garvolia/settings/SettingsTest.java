package com.garvolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J35: the settings menu, opened from home. */
public class SettingsTest extends AppTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.garvolia.sharedpreferences.account", Context.MODE_PRIVATE);
    }

    static SettingsActivity openFromHome() {
        MainActivity home = HomeTest.home();
        HomeTest.click(home.findViewById(R.id.settings_button));
        return next(home, SettingsActivity.class);
    }

    static List<String> rows(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static void clickRow(Activity settings, String title) {
        RecyclerView list = settings.findViewById(R.id.settings_recycler_view);
        list.getChildAt(rows(settings).indexOf(title)).performClick();
    }

    private static int loginAction(Activity settings) {
        return HomeTest.started(settings, LoginActivity.class).getIntExtra("com.garvolia.account.action", 0);
    }

    @Test
    public void loggedOutRowsOpenTheirScreens() {
        SettingsActivity settings = openFromHome();
        assertEquals("[Sign Up, Log In, Credit Applications, Contact Us, Legal, Rate the App]", rows(settings).toString());
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.version_number)).getText().toString());
        clickRow(settings, "Sign Up");
        assertEquals(2, loginAction(settings));
        clickRow(settings, "Log In");
        assertEquals(1, loginAction(settings));
        clickRow(settings, "Credit Applications");
        HomeTest.started(settings, CAHistoryActivity.class);
        clickRow(settings, "Contact Us");
        HomeTest.started(settings, ContactUsActivity.class);
        clickRow(settings, "Legal");
        HomeTest.started(settings, LegalMenuActivity.class);
        clickRow(settings, "Rate the App");
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aValidSessionShowsAccountAnExpiredOneDoesNot() {
        prefs().edit().putString("com.garvolia.sharedpreferences.account.token", "Bearer abc")
                .putString("com.garvolia.sharedpreferences.account.expires_in",
                        String.valueOf(System.currentTimeMillis() + 3600000)).apply();
        SettingsActivity settings = openFromHome();
        assertEquals("[Account, Credit Applications, Contact Us, Legal, Rate the App]", rows(settings).toString());
        clickRow(settings, "Account");
        assertEquals(7, loginAction(settings));

        prefs().edit().putString("com.garvolia.sharedpreferences.account.expires_in",
                String.valueOf(System.currentTimeMillis() - 1000)).apply();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Sign Up", rows(settings).get(0));
    }
}
