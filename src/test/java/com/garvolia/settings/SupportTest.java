/*
 * Checks the support screens reached from settings, each test starting from a directly built
 * SettingsActivity. Contact Us dials, opens feedback and opens the help page. Legal opens each
 * document in the web view. The rating prompt's two buttons lead either to a feedback form that
 * files a Zendesk request or to the store listing. The feedback form is filled from the signed-up
 * account on the stub server. Once the prompt is answered, a later "Rate the App" goes straight to
 * feedback.
 */
package com.garvolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.contactus.ContactUsActivity;
import com.garvolia.ui.activities.feedback.FeedbackActivity;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Contact us, legal documents, rate the app / feedback: from the settings screen. */
public class SupportTest extends AppTest {

    /**
     * Built directly rather than through home, so these tests need no home state.
     */
    static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Opens the rating prompt and checks it is showing; the caller picks a button.
     */
    static AlertDialog ratingPrompt(SettingsActivity settings) {
        click(settings, "Rate the App");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void contactUsRowsCallOpenFeedbackAndHelp() throws Exception {
        SettingsActivity settings = settings();
        click(settings, "Contact Us");
        ContactUsActivity contact = next(settings, ContactUsActivity.class);
        // The screen's texts are joined by " | " with a trailing separator; the phone number is
        // shown with en dashes.
        assertEquals("Contact Us | Contact Us | +1\u2013555\u2013010\u20130199 | M-F, 9am-6pm Pacific | Send us feedback | Report a bug | Help | ",
                texts(contact));

        click(contact, "+1\u2013555\u2013010\u20130199");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses plain hyphens, not the en dashes on screen.
        assertEquals(Uri.parse("tel:+1-555-010-0199"), dial.getData());
        click(contact, "Send us feedback");
        // "Send us feedback" and "Report a bug" both open the same feedback screen.
        next(contact, FeedbackActivity.class);
        click(contact, "Report a bug");
        next(contact, FeedbackActivity.class);
        click(contact, "Help");
        WebviewActivity help = next(contact, WebviewActivity.class);
        assertTrue(texts(help).startsWith("FAQs | "));
        // `assertServes` is given the web view's last loaded URL, the file it should name and the
        // text it should serve.
        assertServes(shadowOf((android.webkit.WebView) help.findViewById(R.id.webview)).getLastLoadedUrl(), "help/faq.html", "Frequently Asked Questions");
    }

    @Test
    public void legalMenuOpensEachDocument() throws Exception {
        SettingsActivity settings = settings();
        click(settings, "Legal");
        LegalMenuActivity legal = next(settings, LegalMenuActivity.class);
        assertEquals("Legal | Legal | Privacy Policy | Privacy Notice | Terms of Service | Electronic Records & Signatures"
                + " | State Disclosures & Acknowledgments | ", texts(legal));
        // Each pair is a row label and the file its page loads; the label is also the start of the
        // page's texts.
        String[][] documents = {{"Privacy Policy", "privacy-policy.html"}, {"Privacy Notice", "privacy-notice.html"},
                {"Terms of Service", "terms.html"}, {"Electronic Records & Signatures", "e-sign-settings.html"},
                {"State Disclosures & Acknowledgments", "state-disclosures-settings.html"}};
        for (String[] document : documents) {
            click(legal, document[0]);
            WebviewActivity page = next(legal, WebviewActivity.class);
            // Each page's texts start with the document's label as title.
            assertTrue(texts(page).startsWith(document[0] + " | "));
            assertServes(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl(), document[1], document[0]);
        }
    }

    @Test
    public void needsWorkOpensFeedbackFilledFromTheAccountAndFilesTheRequest() {
        signUp("ann.lee@example.com", "Secret123");
        // The names are set on the stub server's user, so the form can only show them if it
        // fetches the account.
        server.state().user("ann.lee@example.com").firstName = "Ann";
        server.state().user("ann.lee@example.com").lastName = "Lee";

        SettingsActivity settings = settings();
        // The negative button is the path that opens the feedback form.
        ratingPrompt(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // The form is filled from GET v1/ums/user/.
        waitUntil(() -> texts(feedback).contains("Ann Lee | ann.lee@example.com"));

        // ZendeskConfig's list is a shared singleton, so counts are compared with this starting
        // size, not zero.
        int before = ZendeskConfig.INSTANCE.getCreatedRequests().size();
        feedback.findViewById(R.id.send_feedback).performClick();
        EditText message = feedback.findViewById(R.id.feedback_message);
        // An empty message gets the required-field error, no request is filed and the screen stays
        // open.
        assertEquals(feedback.getString(R.string.error_field_required), message.getError().toString());
        assertEquals(before, ZendeskConfig.INSTANCE.getCreatedRequests().size());
        assertFalse(feedback.isFinishing());

        message.setText("The payment slider is hard to use");
        // The looper is run after the text change before sending again.
        idle();
        feedback.findViewById(R.id.send_feedback).performClick();
        List<CreateRequest> sent = ZendeskConfig.INSTANCE.getCreatedRequests();
        assertEquals(before + 1, sent.size());
        CreateRequest request = sent.get(sent.size() - 1);
        assertEquals("Android Feedback", request.getSubject());
        assertEquals("The payment slider is hard to use", request.getDescription());
        // The request is tagged `android_feedback`, with the account's email and the typed message
        // as its description.
        assertEquals("[android_feedback]", request.getTags().toString());
        assertEquals("ann.lee@example.com", request.getEmail());
        // Success sets RESULT_OK and finishes the form.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void loveItOpensTheStoreAndLaterPromptsGoToFeedback() {
        SettingsActivity settings = settings();
        ratingPrompt(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive answer starts a view of the app's store listing.
        Intent store = started(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.garvolia"), store.getData());
        // Once answered, rating again opens the feedback form straight away.
        click(settings, "Rate the App");
        // After the prompt has been answered, "Rate the App" opens feedback with no dialog.
        next(settings, FeedbackActivity.class);
    }
}
