/*
 * Runs a credit application through CreditAppActivity's fragment pages: validation that holds a
 * page in place, the branch that adds a previous address after a recent move, the review's consent
 * gate, and the JSON the server stores. A place is registered before each test so address
 * autocomplete has a result, and cleared after. The first test reads the stored application back
 * from the server state and matches it to the answers typed. The second checks that a logged-out
 * user is sent to registration at the contact step and carries on at residence once it returns.
 */
package com.garvolia.creditapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppSubmittedActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.garvolia.stubserver.State;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The credit application from its first page to the server's decision, and the submitted screen. */
public class CreditAppTest extends CreditApps {

    @Before
    public void knownPlaces() {
        forgetDraftManagers();
        // Registers one place whose lookup fills city, state and ZIP when picked below.
        Places.addPlace("park-plaza", "2 Park Plaza", "2 Park Plaza, Irvine, CA 92614, USA", new LatLng(33.68, -117.85), "US", 1021);
    }

    @After
    public void forgetPlaces() {
        // Cleared after each test so registered places don't leak into other tests.
        Places.clearPlaces();
    }

    @Test
    public void submitsEveryStepAndAsksForThePreviousAddressAfterARecentMove() throws Exception {
        chooseCarAndDealer("ann@example.com");
        CreditAppActivity app = Robolectric.buildActivity(CreditAppActivity.class).setup().get();
        // The first page's view exists only once its fragment is attached; typing before that
        // finds no field.
        waitUntil(() -> page(app).getView() != null);
        type(app, R.id.first_name, "Ann");
        type(app, R.id.last_name, "Lee");
        tapTo(app, R.id.next_button, CAPersonalInfoContactFragment.class);

        // A mobile number whose exchange starts with 1 is no phone number: the page stays and says so.
        type(app, R.id.birth_date, "03/04/1985");
        type(app, R.id.mobile_phone, "9491234567");
        tap(app, R.id.next_button);
        assertTrue(page(app) instanceof CAPersonalInfoContactFragment);
        assertTrue(pageTexts(app), pageTexts(app).contains("error: Enter a valid mobile number"));
        // With a valid exchange the same field passes and the page moves on.
        type(app, R.id.mobile_phone, "9495550101");
        tapTo(app, R.id.next_button, CAResidenceInfoTypeFragment.class);

        tapTo(app, R.id.rent_button, CAResidenceInfoAddressFragment.class);
        // A short ZIP and no street: the current address is refused and nothing goes to the server.
        type(app, R.id.zip, "930");
        // Taken before the tap so any request sent by a refused page shows up as a difference.
        int requests = server.state().requests().size();
        tap(app, R.id.next_button);
        assertTrue(pageTexts(app), pageTexts(app).contains("What's your current address?")
                && pageTexts(app).contains("error: Enter a valid ZIP code | 930"));
        assertEquals(requests, server.state().requests().size());
        // Picking the registered place fills city, state and ZIP from its address.
        pickAddress(app, "2 Park");
        assertEquals("Irvine CA 92614", field(app, R.id.city).getInputText() + " " + field(app, R.id.state).getInputText()
                + " " + field(app, R.id.zip).getInputText());
        tapTo(app, R.id.next_button, CAResidenceInfoDetailsFragment.class);
        // Moved in last January, under two years ago: the previous address is asked for.
        pickMonthYear(app, R.id.move_in_date, 1, thisYear() - 1);
        type(app, R.id.mortage, "1200");
        tapTo(app, R.id.next_button, CAResidenceInfoAddressFragment.class);
        assertTrue(pageTexts(app), pageTexts(app).contains("What's your previous address?"));
        ((android.widget.AutoCompleteTextView) ((com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout)
                page(app).getView().findViewById(R.id.address_line_1)).getInput()).setText("7 Bay Rd");
        type(app, R.id.city, "Costa Mesa");
        type(app, R.id.state, "CA");
        type(app, R.id.zip, "92626");
        tapTo(app, R.id.next_button, CAResidenceInfoDetailsFragment.class);
        // With the previous home, the addresses reach back well over two years, so no further
        // address page follows.
        pickMonthYear(app, R.id.move_in_date, 6, 2010);
        pickMonthYear(app, R.id.move_out_date, 12, thisYear() - 2);
        tapTo(app, R.id.next_button, CAEmploymentInfoTypeFragment.class);

        // Working there since 2012: no previous employer is asked for.
        tapTo(app, R.id.full_time_button, CAEmploymentInfoDetailsFragment.class);
        type(app, R.id.employer_name, "Acme");
        type(app, R.id.employment_title, "Engineer");
        // A start over two years back, so the next page asks about other income instead of a
        // previous employer.
        pickMonthYear(app, R.id.employment_start_date, 6, 2012);
        type(app, R.id.employer_phone_number, "9495550188");
        type(app, R.id.employment_gross_income, "6000");
        tapTo(app, R.id.next_button, CAOtherIncomeQuestionFragment.class);
        tapTo(app, R.id.individual_button, CAIdentificationSSNFragment.class);
        // The SSN is typed in its three groups; the server receives them joined as nine digits.
        typeSsn(app, "123", "45", "6789");
        tapTo(app, R.id.next_button, CAInLineReviewFragment.class);

        String review = pageTexts(app);
        assertTrue(review, review.contains("2025 Aurora Comet EX") && review.contains("Irvine Auto Plaza") && review.contains("$3,000")
                && review.contains("Ann") && review.contains("7 Bay Rd") && review.contains("Acme"));
        // The consents come first: without them nothing is sent and the review asks for them.
        tap(app, R.id.next_button);
        assertTrue(page(app) instanceof CAInLineReviewFragment);
        assertTrue(pageTexts(app), pageTexts(app).contains("E-Sign Consent | Please read and agree before you continue"));
        // No application is on the server for this user before the consents are given.
        assertEquals(null, application("ann@example.com"));
        assertServes(consent(app, R.id.e_sign_consent), "e-sign.html", "Electronic Records & Signatures");
        assertServes(consent(app, R.id.state_disclosures), "state-disclosures.html", "State Disclosures & Acknowledgments");
        // Both consents now opened, the same tap submits the application.
        tap(app, R.id.next_button);

        CreditAppSubmittedActivity submitted = next(app, CreditAppSubmittedActivity.class);
        assertTrue(texts(submitted), texts(submitted).contains("ann@example.com"));
        // The form closes with RESULT_OK once the submitted screen starts.
        assertTrue(app.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(app).getResultCode());
        // The financing step reads 3 after submission; 0 is only the default.
        assertEquals(3, prefs().getInt("com.garvolia.main.step.applyforfinancing", 0));

        // Partial saving is off: the answers are posted at once, not as a draft.
        assertTrue(server.state().requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("v1/cams/creditapplication")));
        // Found by the account id of the user with this email; the helper gives null when none
        // matches.
        State.Application stored = application("ann@example.com");
        JsonObject applicant = stored.creditApplication.getAsJsonObject("applicant");
        assertEquals("Ann", applicant.get("firstName").getAsString());
        assertEquals("123456789", applicant.get("ssn").getAsString());
        // The previous address typed in the branch above is in the posted JSON.
        assertEquals("7 Bay Rd", applicant.getAsJsonObject("previousHomeAddress").get("address1").getAsString());
        // The long employment means no previous employer object is sent.
        assertFalse(applicant.has("previousEmployerInformation"));
        // The review's down payment goes out as 3000.0.
        assertEquals(3000.0, stored.creditApplication.getAsJsonObject("financingDetails").get("downPayment").getAsDouble(), 0.001);
        assertFalse(stored.submissions.isEmpty());
        // The lead is made after the submission and may come later, so it is awaited rather than
        // asserted at once.
        waitUntil(() -> server.state().leads().stream().anyMatch(lead -> lead.creditApplication.has("applicant")
                && "ann@example.com".equals(lead.creditApplication.getAsJsonObject("applicant").get("email").getAsString())));
    }

    /** The user's submitted application on the server, or null. */
    static State.Application application(String email) {
        // Compares each application's account id with the user's and returns the first match; the
        // user must exist, since its id is read.
        for (State.Application application : server.state().applications()) {
            if (application.accountId == server.state().user(email).accountId) {
                return application;
            }
        }
        return null;
    }

    @Test
    public void registersAtTheContactStepWhenLoggedOut() {
        // null leaves no account signed in, so the contact step asks for registration.
        chooseCarAndDealer(null);
        CreditAppActivity app = Robolectric.buildActivity(CreditAppActivity.class).setup().get();
        waitUntil(() -> page(app).getView() != null);
        type(app, R.id.first_name, "Bo");
        type(app, R.id.last_name, "Park");
        tapTo(app, R.id.next_button, CAPersonalInfoContactFragment.class);
        type(app, R.id.birth_date, "07/08/1990");
        type(app, R.id.mobile_phone, "7145550123");
        // This tap starts login for result instead of moving to the residence page.
        tap(app, R.id.next_button);

        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        LoginActivity register = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        ((EditText) register.findViewById(R.id.email)).setText("bo@example.com");
        ((EditText) register.findViewById(R.id.password)).setText("Secret123");
        ((android.widget.CheckBox) register.findViewById(R.id.consent_checkbox)).setChecked(true);
        // Signing in with a new email registers it, which the server's user list then shows.
        register.findViewById(R.id.email_sign_in_button).performClick();
        waitUntil(register::isFinishing);
        assertNotNull(server.state().user("bo@example.com"));
        // Login's result is delivered to the form by hand, as with any activity the test built.
        shadowOf(app).receiveResult(started.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // Once registered, the form resumes at the residence type page.
        waitUntil(() -> page(app) instanceof CAResidenceInfoTypeFragment);
    }
}
