/*
 * Checks the app's reset. Each test first seeds the plain preferences as if the journey were done:
 * car and dealer chosen, financing applied for, onboarding seen. The settings test also adds a
 * signed-up session, a credit-application draft and next-steps data in the secure preferences. It
 * then confirms the reset and checks which keys are gone, which are kept and which are blanked.
 * Going back then starts a cleared home. The home test cancels once, so nothing changes, and then
 * confirms.
 */
package com.garvolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.domain.model.creditapplication.Applicant;
import com.domain.model.creditapplication.CreditAppResponse;
import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.home.HomeTest;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Resetting the app from settings and from home. */
public class ResetAppTest extends AppTest {

    /**
     * Home's row titles for an untouched journey, in the `toString()` form of the list
     * `HomeTest.rows` returns.
     */
    private static final String UNTOUCHED = "[Choose Your Car, Find a Dealer, Search for Financing, Select Your Lender]";

    /**
     * Step values 2, 2 and 3, a dealer name and a false onboarding flag make home show a journey
     * in progress.
     */
    private static void journeyDone() {
        prefs().edit().putInt("com.garvolia.main.step.choosecar", 2)
                .putInt("com.garvolia.main.step.finddealership", 2)
                .putString("com.garvolia.sharedpreferences.account.dealername", "Sunset Motors")
                .putInt("com.garvolia.main.step.applyforfinancing", 3)
                .putBoolean("ONBOARDING_FIRST_TIME", false).apply();
    }

    /**
     * Must follow a click that opened a confirmation: it presses the given button on the most
     * recent dialog, cast to an AlertDialog.
     */
    private static void answer(int button) {
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(button));
    }

    @Test
    public void resetFromSettingsClearsTheJourneyAndHomeStartsOver() throws Exception {
        journeyDone();
        // A signed-up user: the session survives the reset.
        signUp("reset@example.com", "Secret123");
        // The token is read before the reset so it can be compared after it.
        String token = prefs().getString("com.garvolia.sharedpreferences.account.token", null);
        SettingsActivity settings = SettingsTest.openFromHome();
        // A draft of a credit application and a chosen offer's next steps, kept as the app keeps them.
        CreditAppResponse draft = new CreditAppResponse();
        Applicant applicant = new Applicant();
        applicant.setFirstName("Ana");
        draft.setApplicant(applicant);
        draft.setAgCreditApplicationNumber("10000001");
        // The activity's own `securePreferences` field is read by reflection, so the test writes
        // to the store that the reset clears.
        SharedPreferences secure = ReflectionHelpers.getField(settings, "securePreferences");
        // The draft carries a first name and AG number; the next-steps entry only needs to exist.
        secure.edit().putString("com.garvolia.sharedpreferences.account.lastopencreditapp", new Gson().toJson(draft))
                .putString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", "10000001")
                .putString("NEXT_STEPS_REQUEST", "{}").apply();

        click(settings.findViewById(R.id.rest_app_btn));
        answer(AlertDialog.BUTTON_POSITIVE);

        SharedPreferences prefs = prefs();
        assertFalse(prefs.contains("com.garvolia.main.step.choosecar"));
        assertFalse(prefs.contains("com.garvolia.sharedpreferences.account.dealername"));
        // The default is true, so false here means the reset keeps the onboarding flag rather than
        // removing it.
        assertFalse(prefs.getBoolean("ONBOARDING_FIRST_TIME", true));
        // The session survives: the token and the email are unchanged.
        assertEquals(token, prefs.getString("com.garvolia.sharedpreferences.account.token", null));
        assertEquals("reset@example.com", prefs.getString("com.garvolia.sharedpreferences.account.useremailid", null));
        assertNull(secure.getString("NEXT_STEPS_REQUEST", null));
        // The draft is not removed but rewritten as JSON of a blank application, whose applicant
        // has no first name, while its AG number key is kept.
        CreditAppResponse blank = new Gson().fromJson(
                secure.getString("com.garvolia.sharedpreferences.account.lastopencreditapp", null), CreditAppResponse.class);
        assertNull(blank.getApplicant().getFirstName());
        assertEquals("10000001", secure.getString("com.garvolia.sharedpreferences.account.lastopencreditappnumber", null));

        // Back after a reset starts home afresh.
        settings.onBackPressed();
        MainActivity home = next(settings, MainActivity.class);
        // CLEAR_TASK means the new home replaces the whole task instead of stacking on settings.
        assertTrue((home.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(UNTOUCHED, HomeTest.rows(home, R.id.main_row_title).toString());
    }

    @Test
    public void resetFromHomeAsksFirst() {
        journeyDone();
        // From here the reset button is on home itself.
        MainActivity home = HomeTest.home();
        click(home.findViewById(R.id.rest_app_btn));
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling keeps the journey: the first row still reads "Car Selected".
        assertEquals("Car Selected", HomeTest.rows(home, R.id.main_row_title).get(0));

        click(home.findViewById(R.id.rest_app_btn));
        answer(AlertDialog.BUTTON_POSITIVE);
        // Home refreshes its rows only after the confirmation, so the untouched titles are
        // awaited.
        waitUntil(() -> UNTOUCHED.equals(HomeTest.rows(home, R.id.main_row_title).toString()));
    }
}
