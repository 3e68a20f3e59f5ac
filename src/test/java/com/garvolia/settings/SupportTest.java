package com.garvolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.model.account.RegisterOrLoginUser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J36 contact us, J37 legal documents, J38 rate the app / feedback: from the settings screen. */
public class SupportTest extends AppTest {

    static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps the list row that shows this text. */
    static void tapRow(Activity activity, String text) {
        View row = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text + " in " + texts(activity), row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static AlertDialog ratingPrompt(SettingsActivity settings) {
        tapRow(settings, "Rate the App");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void contactUsRowsCallOpenFeedbackAndHelp() {
        SettingsActivity settings = settings();
        tapRow(settings, "Contact Us");
        ContactUsActivity contact = next(settings, ContactUsActivity.class);
        assertEquals("Contact Us | Contact Us | +1\u2013555\u2013010\u20130199 | M-F, 9am-6pm Pacific | Send us feedback | Report a bug | Help | ",
                texts(contact));

        tapRow(contact, "+1\u2013555\u2013010\u20130199");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+1-555-010-0199"), dial.getData());
        tapRow(contact, "Send us feedback");
        next(contact, FeedbackActivity.class);
        tapRow(contact, "Report a bug");
        next(contact, FeedbackActivity.class);
        tapRow(contact, "Help");
        WebviewActivity help = next(contact, WebviewActivity.class);
        assertTrue(texts(help).startsWith("FAQs | "));
        assertEquals("http://127.0.0.1:8089/help/faq.html", shadowOf((android.webkit.WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void legalMenuOpensEachDocument() {
        SettingsActivity settings = settings();
        tapRow(settings, "Legal");
        LegalMenuActivity legal = next(settings, LegalMenuActivity.class);
        assertEquals("Legal | Legal | Privacy Policy | Privacy Notice | Terms of Service | Electronic Records & Signatures"
                + " | State Disclosures & Acknowledgments | ", texts(legal));
        for (String document : new String[]{"Privacy Policy", "Privacy Notice", "Terms of Service",
                "Electronic Records & Signatures", "State Disclosures & Acknowledgments"}) {
            tapRow(legal, document);
            WebviewActivity page = next(legal, WebviewActivity.class);
            assertTrue(texts(page).startsWith(document + " | "));
            assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith(".html"));
        }
    }

    @Test
    public void needsWorkOpensFeedbackFilledFromTheAccountAndFilesTheRequest() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.garvolia.sharedpreferences.account", Context.MODE_PRIVATE);
        new AccountRepositoryImpl(prefs).registerUser(new RegisterOrLoginUser("ann.lee@example.com", "CONSUMER", "Secret123"));
        server.state().user("ann.lee@example.com").firstName = "Ann";
        server.state().user("ann.lee@example.com").lastName = "Lee";

        SettingsActivity settings = settings();
        ratingPrompt(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // The form is filled from GET v1/ums/user/.
        waitUntil(() -> texts(feedback).contains("Ann Lee | ann.lee@example.com"));

        int before = ZendeskConfig.INSTANCE.getCreatedRequests().size();
        feedback.findViewById(R.id.send_feedback).performClick();
        EditText message = feedback.findViewById(R.id.feedback_message);
        assertEquals(feedback.getString(R.string.error_field_required), message.getError().toString());
        assertEquals(before, ZendeskConfig.INSTANCE.getCreatedRequests().size());
        assertFalse(feedback.isFinishing());

        message.setText("The payment slider is hard to use");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.send_feedback).performClick();
        List<CreateRequest> sent = ZendeskConfig.INSTANCE.getCreatedRequests();
        assertEquals(before + 1, sent.size());
        CreateRequest request = sent.get(sent.size() - 1);
        assertEquals("Android Feedback", request.getSubject());
        assertEquals("The payment slider is hard to use", request.getDescription());
        assertEquals("[android_feedback]", request.getTags().toString());
        assertEquals("ann.lee@example.com", request.getEmail());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void loveItOpensTheStoreAndLaterPromptsGoToFeedback() {
        SettingsActivity settings = settings();
        ratingPrompt(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] store = new Intent[1];
        waitUntil(() -> (store[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, store[0].getAction());
        assertEquals(Uri.parse("market://details?id=com.garvolia"), store[0].getData());
        // Once answered, rating again opens the feedback form straight away.
        tapRow(settings, "Rate the App");
        next(settings, FeedbackActivity.class);
    }
}
