/*
 * Drives the credit application's two import paths end to end under Robolectric. For the licence,
 * the test taps scan, builds the capture activity from the intent the form started, feeds it the
 * PDF417 text and hands its result back to the form, whose pages it then steps through and checks.
 * For LinkedIn, it builds the OAuth activity, fetches its authorization URL over HTTP without
 * following the redirect, and passes the redirect target to the web view client as a browser would
 * after sign-in. Each outside activity is built by the test and its result delivered back by hand.
 */
package com.garvolia.creditapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;

import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.BarcodeCaptureActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.LinkedInOAuthActivity;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/** The driver's licence scan fills the applicant's name, birth date and address; LinkedIn fills the employment. */
public class ApplicantImportTest extends CreditApps {

    /** The text of a PDF417 code on the back of a driver's licence (AAMVA: one element a line, a 3-letter id first). */
    static final String LICENCE = "@\n\u001e\rANSI 636014080102DL00410278ZC03190008DL\nDAQD1234567\nDCSDOE\nDDEN\nDACJANE\nDDFN\n"
            + "DADQ\nDDGN\nDCAC\nDBD01012020\nDBB02141988\nDBA02142028\nDBC2\nDAYBRO\nDAU065 IN\nDAG88 HARBOR BLVD\nDAICOSTA MESA\n"
            + "DAJCA\nDAK926260000  \nDCF12345\nDCGUSA\n";

    /**
     * Cleared before each test so no saved state carries over from an earlier one.
     */
    @Before
    public void freshDrafts() {
        forgetDraftManagers();
    }

    @Test
    public void scannedLicenceAndLinkedInProfileFillThePages() throws Exception {
        // Sets up the chosen car, dealer and account the application starts from.
        chooseCarAndDealer("jane@example.com");
        CreditAppActivity app = Robolectric.buildActivity(CreditAppActivity.class).setup().get();
        waitUntil(() -> page(app).getView() != null);

        tap(app, R.id.license_scan_button);
        ShadowActivity.IntentForResult scanStart = shadowOf(app).getNextStartedActivityForResult();
        // A launch for result is recorded in the plain started queue too, so this pops that copy
        // and leaves the queue for later launches.
        shadowOf(app).getNextStartedActivity();
        // Granted before the capture screen is set up, so its camera preview can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BarcodeCaptureActivity scan = Robolectric.buildActivity(BarcodeCaptureActivity.class, scanStart.intent).setup().get();
        showPreview(scan);
        scan(scan, barcode(Barcode.PDF417, LICENCE));
        waitUntil(scan::isFinishing);
        // Activities built on their own are not linked for results, so the scan's code and intent
        // are delivered to the form by hand.
        shadowOf(app).receiveResult(scanStart.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The fields fill only after the result is handled, so the test waits on the first name.
        waitUntil(() -> "Jane".equals(field(app, R.id.first_name).getInputText()));
        assertEquals("Doe", field(app, R.id.last_name).getInputText());

        tapTo(app, R.id.next_button, CAPersonalInfoContactFragment.class);
        // The birth date lands on the contact page in the form's MM/dd/yyyy format.
        assertEquals("02/14/1988", field(app, R.id.birth_date).getInputText());
        type(app, R.id.mobile_phone, "7145550142");
        tapTo(app, R.id.next_button, CAResidenceInfoTypeFragment.class);
        tapTo(app, R.id.own_button, CAResidenceInfoAddressFragment.class);
        // Street, city, state and ZIP come from the licence; the ZIP is cut to its five-digit
        // form.
        assertEquals("88 HARBOR BLVD, COSTA MESA, CA 92626", ((com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout)
                page(app).getView().findViewById(R.id.address_line_1)).getInputText() + ", " + field(app, R.id.city).getInputText()
                + ", " + field(app, R.id.state).getInputText() + " " + field(app, R.id.zip).getInputText());
        tapTo(app, R.id.next_button, CAResidenceInfoDetailsFragment.class);
        // A move-in date over two years back, so the previous-address page is skipped.
        pickMonthYear(app, R.id.move_in_date, 3, 2016);
        type(app, R.id.mortage, "2100");
        tapTo(app, R.id.next_button, CAEmploymentInfoTypeFragment.class);
        tapTo(app, R.id.full_time_button, CAEmploymentInfoDetailsFragment.class);

        tap(app, R.id.prefill_with_linkedin);
        ShadowActivity.IntentForResult linkedInStart = shadowOf(app).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        LinkedInOAuthActivity linkedIn = Robolectric.buildActivity(LinkedInOAuthActivity.class, linkedInStart.intent).setup().get();
        WebView web = linkedIn.findViewById(R.id.linkedin_oauth_web_view);
        // The member signs in on the authorization page, which redirects the web view to the callback with a code.
        HttpURLConnection authorization = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed so that the Location header, the callback carrying the code,
        // can be read.
        authorization.setInstanceFollowRedirects(false);
        String callback = authorization.getHeaderField("Location");
        // Passing the callback to the client does what the web view would do on navigation; the
        // activity then fetches the profile and finishes.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        waitUntil(linkedIn::isFinishing);
        shadowOf(app).receiveResult(linkedInStart.intent, shadowOf(linkedIn).getResultCode(), shadowOf(linkedIn).getResultIntent());
        // Employment fields fill once the profile arrives, so the wait polls the employer name.
        waitUntil(() -> field(app, R.id.employer_name).getInputText().length() > 0);
        assertEquals("Pinecrest Logistics | Operations Manager | 04/2019", field(app, R.id.employer_name).getInputText() + " | "
                + field(app, R.id.employment_title).getInputText() + " | " + field(app, R.id.employment_start_date).getInputText());
        assertEquals(Activity.RESULT_OK, shadowOf(linkedIn).getResultCode());
    }

    @Test
    public void aLinkedInProfileWithoutPositionsFillsNothing() throws Exception {
        // Built without a starting intent: the OAuth screen needs none to begin.
        LinkedInOAuthActivity linkedIn = Robolectric.buildActivity(LinkedInOAuthActivity.class).setup().get();
        WebView web = linkedIn.findViewById(R.id.linkedin_oauth_web_view);
        // The extra member parameter signs in a member whose profile lists no positions.
        HttpURLConnection authorization = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + "&member=sam-ortiz").openConnection();
        authorization.setInstanceFollowRedirects(false);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, authorization.getHeaderField("Location"));
        waitUntil(linkedIn::isFinishing);
        // Still RESULT_OK: a profile without positions counts as success, just with no company
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(linkedIn).getResultCode());
        assertEquals(null, shadowOf(linkedIn).getResultIntent().getStringExtra("com.garvolia.employmentinfo.companyname"));
    }
}
