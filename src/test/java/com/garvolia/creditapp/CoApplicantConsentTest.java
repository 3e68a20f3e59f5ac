/*
 * Builds the co-applicant consent screen from an explicit intent and checks its two exits. The
 * done button finishes it with RESULT_OK and the home menu item with RESULT_CANCELED, which tell
 * the opener that consent was given or refused.
 */
package com.garvolia.creditapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.CoApplicantConsentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The co-applicant's consent, as the applicant's identity page opens it (request 5004). */
public class CoApplicantConsentTest extends AppTest {

    /**
     * Each call builds a fresh activity, so each exit is checked on its own instance.
     */
    static CoApplicantConsentActivity open() {
        return Robolectric.buildActivity(CoApplicantConsentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoApplicantConsentActivity.class)).setup().get();
    }

    @Test
    public void doneGivesConsentAndClosingRefusesIt() {
        CoApplicantConsentActivity consent = open();
        assertTrue(text(consent, R.id.coapp_consent_text).contains("applies for this financing jointly"));
        consent.findViewById(R.id.btn_lets_go).performClick();
        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());

        CoApplicantConsentActivity closed = open();
        // A menu item with android.R.id.home stands for the toolbar's up arrow.
        closed.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    }
}
