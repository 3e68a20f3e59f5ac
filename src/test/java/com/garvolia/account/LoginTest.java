/*
 * Drives the log-in screen reached from settings against the test server, then checks the stored
 * session token, the server's recorded state and what settings shows afterwards. openLogin taps
 * the settings row, fills both fields and submits without waiting, so each test then waits for the
 * screen, text or token state it expects. Consent pages are started by the log-in screen one at a
 * time, and each page's result is handed back by hand before the next page is looked for.
 */
package com.garvolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

/** Log in from settings, with the consent pages of the required login documents. */
public class LoginTest extends AppTest {

    /**
     * Returns as soon as the sign-in click is made while the request is still running, so callers
     * must wait before asserting.
     */
    private LoginActivity openLogin(ActivityController<SettingsActivity> settings, String email, String password) {
        click(settings.get(), "Log In");
        LoginActivity login = next(settings.get(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    @Test
    public void logsInFromSettingsAcceptingEachLoginDocument() {
        register("login@example.com", "Secret123");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        LoginActivity login = openLogin(settings, "login@example.com", "Secret123");
        // The array gives the expected order: the first consent screen must show the terms and the
        // second the privacy policy.
        for (String title : new String[] {"Terms of Service", "Privacy Policy"}) {
            WebviewActivity consent = next(login, WebviewActivity.class);
            assertTrue(texts(consent), texts(consent).contains(title));
            consent.findViewById(R.id.agree_button).performClick();
            // Robolectric does not carry a finished activity's result back to its caller, so the
            // agree result is passed to the log-in screen here; this call is the only way the
            // log-in screen sees each answer.
            shadowOf(login).receiveResult(consent.getIntent(), shadowOf(consent).getResultCode(), null);
        }
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The server records both accepted documents by id, 1 and 2, one for each agreed page.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), server.state().acceptedDocuments("login@example.com"));

        // Pausing and resuming settings lets it redraw for the new session, so the row now reads
        // Account instead of Log In.
        settings.pause().resume();
        idle();
        assertTrue(texts(settings.get()), texts(settings.get()).contains("Account"));
        assertFalse(texts(settings.get()).contains("Log In"));
    }

    @Test
    public void decliningADocumentClearsTheSession() {
        register("decline@example.com", "Secret123");
        LoginActivity login = openLogin(Robolectric.buildActivity(SettingsActivity.class).setup(), "decline@example.com", "Secret123");
        WebviewActivity consent = next(login, WebviewActivity.class);
        // A token is already stored while the first consent page is showing, so declining has a
        // session to clear.
        assertNotNull(prefs().getString(Accounts.TOKEN, null));
        consent.findViewById(R.id.decline_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The decline is confirmed in its dialog before the result reaches the log-in screen,
        // which must then drop the token, stay open and start nothing else.
        shadowOf(login).receiveResult(consent.getIntent(), shadowOf(consent).getResultCode(), null);

        waitUntil(() -> prefs().getString(Accounts.TOKEN, null) == null);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.state().acceptedDocuments("decline@example.com").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedAndAnInvalidEmailIsNotSent() {
        register("wrong@example.com", "Secret123");
        LoginActivity login = openLogin(Robolectric.buildActivity(SettingsActivity.class).setup(), "wrong@example.com", "Secret124");
        waitUntil(() -> texts(login).contains("Could not login"));
        assertNull(prefs().getString(Accounts.TOKEN, null));

        // Counted only after the refused attempt has ended, so the later comparison measures the
        // second click alone.
        int requests = server.state().requests().size();
        ((EditText) login.findViewById(R.id.email)).setText("wrong@example");
        // The address has no top-level domain, so the field shows the invalid-email error, and the
        // unchanged request count shows that nothing was sent.
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), ((EditText) login.findViewById(R.id.email)).getError().toString());
        assertEquals(requests, server.state().requests().size());
    }
}
