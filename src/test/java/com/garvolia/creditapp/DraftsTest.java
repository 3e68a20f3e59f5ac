/*
 * Robolectric tests of partial saving, which a Firebase Remote Config value switches on before
 * each test and off after it. The first test fills the application page by page and, after each
 * page, waits for the stub server's draft to hold the new answers. It then destroys the activity,
 * builds a new one to check that the draft refills the pages, and goes on to the review. There it
 * gets past the dealer check, consents and submits, ending on the almost-done screen. The second
 * test drops the stored draft number and calls `submitApplication` directly to check that the
 * answers are still posted.
 */
package com.garvolia.creditapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.garvolia.ui.util.AGDemoUtil;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Partial saving: the answers are saved as a draft on the server page by page, resumed, and the draft submitted; and the almost-done prompt. */
public class DraftsTest extends CreditApps {

    @Before
    public void partialSavingOn() {
        // The managers are static, so a manager left by an earlier test would carry that test's
        // draft into this one; clearing them comes before the flag is set.
        forgetDraftManagers();
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("enable_partial_saving", "true"));
    }

    @After
    public void offAgain() {
        // Passing null drops the server values, and with them the partial-saving flag. The prompt
        // and the managers are reset too, so later tests start from defaults.
        FirebaseRemoteConfig.setServerValues(null);
        almostDonePrompt(false);
        forgetDraftManagers();
    }

    /** The Mixpanel experiment "GROW 90", as Mixpanel's decide answer sets it. */
    static void almostDonePrompt(boolean on) {
        // The value read here is discarded. Reading a static field only makes the JVM initialise
        // the class, so its tweak exists before the `set` below changes it.
        ReflectionHelpers.getStaticField(com.garvolia.config.MixpanelTweaks.class, "tweaks"); // declares the tweak
        ReflectionHelpers.<com.mixpanel.android.mpmetrics.Tweaks>getStaticField(MixpanelAPI.class, "sSharedTweaks").set("GROW 90", on);
    }

    /** The user's draft on the server. */
    static State.OpenApplication draft() {
        // Scans every open application on the stub server and returns the first whose account
        // matches the registered user's.
        for (State.OpenApplication draft : server.state().openApplications()) {
            if (draft.accountId == server.state().user("dee@example.com").accountId) {
                return draft;
            }
        }
        return null;
    }

    static JsonObject draftApplicant() {
        // An empty object stands in while the draft has no applicant yet, so callers' `has` checks
        // return false and they keep waiting. `draft()` must already be non-null here.
        return draft().creditApplication.has("applicant") ? draft().creditApplication.getAsJsonObject("applicant") : new JsonObject();
    }

    @Test
    public void savesEachPageAsADraftResumesItAndSubmitsIt() {
        chooseCarAndDealer("dee@example.com");
        // With the prompt on, a successful submit leads to `AlmostDoneActivity`, which the end of
        // this test expects.
        almostDonePrompt(true);
        // Picked from the trims (dealer flavour): no dealer chosen yet.
        prefs().edit().remove(PREFS + ".dealerid").remove(PREFS + ".dealercode").remove(PREFS + ".dealername").commit();
        ActivityController<CreditAppActivity> first = Robolectric.buildActivity(CreditAppActivity.class).setup();
        CreditAppActivity app = first.get();
        waitUntil(() -> page(app).getView() != null);
        type(app, R.id.first_name, "Dee");
        type(app, R.id.last_name, "Moss");
        tapTo(app, R.id.next_button, CAPersonalInfoContactFragment.class);
        // Saving happens after the page is left, not when it is typed, so the test waits for the
        // server copy rather than asserting at once.
        waitUntil(() -> draft() != null && draftApplicant().has("firstName"));
        assertEquals("Moss", draftApplicant().get("lastName").getAsString());
        // No draft known yet: the drafts were listed (none), one was created, then filled.
        assertTrue(server.state().requests().stream().anyMatch(r -> (r.method + " " + r.path).equals("GET v1/cams/opencreditapplications")));
        // Together with the GET above, this proves the app looked for an existing draft before
        // creating one.
        assertTrue(server.state().requests().stream().anyMatch(r -> (r.method + " " + r.path).equals("POST v1/cams/opencreditapplication/new")));
        type(app, R.id.birth_date, "11/12/1979");
        type(app, R.id.mobile_phone, "6195550177");
        tapTo(app, R.id.next_button, CAResidenceInfoTypeFragment.class);
        waitUntil(() -> draftApplicant().has("cellPhoneNumber"));
        // The typed "11/12/1979" is stored on the server with dashes as "11-12-1979".
        assertEquals("11-12-1979", draftApplicant().get("birthDate").getAsString());
        // Only the activity goes away; the draft stays on the stub server for the next instance to
        // load.
        first.pause().stop().destroy();

        // Back later: the saved draft fills the pages.
        ActivityController<CreditAppActivity> again = Robolectric.buildActivity(CreditAppActivity.class).setup();
        CreditAppActivity resumed = again.get();
        // The new instance has no local answers, so a filled first name shows that the server
        // draft was read back.
        waitUntil(() -> page(resumed).getView() != null && "Dee".equals(field(resumed, R.id.first_name).getInputText()));
        assertEquals("Moss", field(resumed, R.id.last_name).getInputText());
        tapTo(resumed, R.id.next_button, CAPersonalInfoContactFragment.class);
        // The ten typed digits come back in the displayed form "(619) 555-0177".
        assertEquals("(619) 555-0177", field(resumed, R.id.mobile_phone).getInputText());
        tapTo(resumed, R.id.next_button, CAResidenceInfoTypeFragment.class);
        // The residence-type button both records the choice and moves the pager on, so no next
        // button is tapped.
        tapTo(resumed, R.id.live_with_family_button, CAResidenceInfoAddressFragment.class);
        ((com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout) page(resumed).getView().findViewById(R.id.address_line_1))
                .getInput().setText("410 Ocean Ave");
        type(resumed, R.id.city, "San Diego");
        type(resumed, R.id.state, "CA");
        type(resumed, R.id.zip, "92101");
        tapTo(resumed, R.id.next_button, CAResidenceInfoDetailsFragment.class);
        pickMonthYear(resumed, R.id.move_in_date, 8, 2005);
        type(resumed, R.id.mortage, "0");
        tapTo(resumed, R.id.next_button, CAEmploymentInfoTypeFragment.class);
        tapTo(resumed, R.id.part_time_button, CAEmploymentInfoDetailsFragment.class);
        type(resumed, R.id.employer_name, "Harbor Books");
        type(resumed, R.id.employment_title, "Clerk");
        pickMonthYear(resumed, R.id.employment_start_date, 2, 2011);
        type(resumed, R.id.employer_phone_number, "6195550190");
        type(resumed, R.id.employment_gross_income, "4500");
        tapTo(resumed, R.id.next_button, CAOtherIncomeQuestionFragment.class);
        // Tapping `joint_button` on the other-income question leads to the other-income details
        // page.
        tapTo(resumed, R.id.joint_button, CAOtherIncomeDetailsFragment.class);
        pickItem(resumed, R.id.other_income_type, 0);
        type(resumed, R.id.other_income_amount, "800");
        String source = field(resumed, R.id.other_income_type).getInputText();
        tapTo(resumed, R.id.next_button, CAIdentificationSSNFragment.class);
        typeSsn(resumed, "321", "54", "9876");
        tapTo(resumed, R.id.next_button, CAInLineReviewFragment.class);
        // Waiting for the SSN makes sure the last page's save has reached the server before
        // submitting.
        waitUntil(() -> draftApplicant().has("ssn"));
        // A dealer is required: the review sends the user to the dealer search.
        tap(resumed, R.id.next_button);
        // The tap above produces this alert instead of a submit, because the dealer keys were
        // removed at the start of the test.
        AlertDialog dealerRequired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please choose a dealer before you submit your application.",
                ((android.widget.TextView) dealerRequired.findViewById(android.R.id.message)).getText().toString());
        dealerRequired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent search = started(resumed);
        assertEquals(DealerMapAndListActivity.class.getName(), search.getComponent().getClassName());
        // The search is started with `updating_dealer` set, so it is opened to change the dealer
        // for the application under way.
        assertTrue(search.getBooleanExtra("updating_dealer", false));
        // The dealer search stores the dealer the user picks (its own job) and closes.
        prefs().edit().putLong(PREFS + ".dealerid", 1002L).putString(PREFS + ".dealercode", "CLM02")
                .putString(PREFS + ".dealername", "Coastline Motors").putString(PREFS + ".dealeraddress1", "2200 Harbor Blvd")
                .putString(PREFS + ".dealercity", "Costa Mesa").putString(PREFS + ".dealerstate", "CA").putString(PREFS + ".dealerzip", "92626").commit();
        again.pause().resume();
        waitUntil(() -> pageTexts(resumed).contains("Coastline Motors"));
        // Both consent rows are agreed before the final tap; each `consent` call also hands the
        // web page's result back to the activity.
        consent(resumed, R.id.e_sign_consent);
        consent(resumed, R.id.state_disclosures);
        tap(resumed, R.id.next_button);

        AlmostDoneActivity almostDone = next(resumed, AlmostDoneActivity.class);
        assertTrue(texts(almostDone), texts(almostDone).length() > 0);
        // The draft is marked submitted, and its `agNumber` finds the application that was
        // actually sent.
        assertTrue(draft().submitted);
        State.Application submitted = server.state().application(draft().agNumber);
        assertEquals("Harbor Books", submitted.creditApplication.getAsJsonObject("applicant")
                .getAsJsonObject("currentEmployerInformation").get("employerName").getAsString());
        assertEquals(source, submitted.creditApplication.getAsJsonObject("applicant").getAsJsonArray("otherIncome").get(0)
                .getAsJsonObject().get("incomeSource").getAsString());
        // The button closes the almost-done screen, as `isFinishing` confirms.
        almostDone.findViewById(R.id.btn_lets_go).performClick();
        assertTrue(almostDone.isFinishing());
    }

    @Test
    public void submitWithNoStoredDraftNumberPostsTheAnswers() {
        chooseCarAndDealer("dee@example.com");
        CreditAppActivity app = Robolectric.buildActivity(CreditAppActivity.class).setup().get();
        waitUntil(() -> page(app).getView() != null);
        // Fills `creditCheck` with demo answers without going through the pages; the demo
        // applicant's first name is "Jon".
        AGDemoUtil.populateDemoCreditCheck(app.creditCheck);
        // Without a stored draft number there is no draft to submit, so this covers the path where
        // `submitApplication` posts the answers as an application.
        securePrefs().edit().remove(PREFS + ".lastopencreditappnumber").commit();
        app.submitApplication();
        waitUntil(() -> CreditAppTest.application("dee@example.com") != null);
        assertEquals("Jon", CreditAppTest.application("dee@example.com").creditApplication.getAsJsonObject("applicant").get("firstName").getAsString());
    }
}
