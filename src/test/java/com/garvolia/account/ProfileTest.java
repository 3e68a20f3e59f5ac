/*
 * Covers the Account screen that settings opens for a logged-in user: viewing and saving profile
 * fields, logging out, and changing the password. openAccount waits until the email field shows
 * the account's address, which means the screen has loaded. changePassword fills and submits the
 * change form and returns while the request is still running. Assertions read the server's user
 * records and the stored session token.
 */
package com.garvolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Viewing and editing the profile, logging out and changing the password, from settings' Account row. */
public class ProfileTest extends AppTest {

    private static LoginActivity openAccount(ActivityController<SettingsActivity> settings, String email) {
        click(settings.get(), "Account");
        LoginActivity account = next(settings.get(), LoginActivity.class);
        // Waiting for the address keeps later reads and edits from racing the screen's loading.
        waitUntil(() -> email.contentEquals(((TextView) account.findViewById(R.id.email)).getText()));
        return account;
    }

    @Test
    public void editsTheProfileThenLogsOut() {
        registerAndLogIn("profile@example.com", "Secret123");
        State.User user = server.state().user("profile@example.com");
        // The name is set on the server's record before the screen opens, so seeing it on screen
        // shows the form was filled from the server.
        user.firstName = "Ada";
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        LoginActivity account = openAccount(settings, "profile@example.com");
        assertEquals("Ada", ((TextView) account.findViewById(R.id.firstname)).getText().toString());

        ((EditText) account.findViewById(R.id.firstname)).setText("Grace");
        ((EditText) account.findViewById(R.id.lastName)).setText("Hopper");
        account.findViewById(R.id.save).performClick();
        waitUntil(() -> texts(account).contains(account.getString(R.string.account_update_success)));
        // user is the object taken before the edit, so these assertions pass only if saving
        // updates that same record.
        assertEquals("Grace", user.firstName);
        assertEquals("Hopper", user.lastName);

        // Logging out asks for confirmation, and the dialog's positive button confirms it.
        assertTrue(shadowOf(account).clickMenuItem(R.id.action_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(account.isFinishing());
        assertNull(prefs().getString(Accounts.TOKEN, null));
        // Settings started the account screen for a result, so that intent and the account's
        // result code are passed back by hand, since Robolectric does not deliver them.
        shadowOf(settings.get()).receiveResult(shadowOf(settings.get()).getNextStartedActivityForResult().intent,
                shadowOf(account).getResultCode(), null);
        settings.pause().resume();
        idle();
        assertTrue(texts(settings.get()), texts(settings.get()).contains("Log In"));
    }

    private static LoginActivity changePassword(String email, String current) {
        LoginActivity account = openAccount(Robolectric.buildActivity(SettingsActivity.class).setup(), email);
        account.findViewById(R.id.changepassword).performClick();
        waitUntil(() -> account.findViewById(R.id.save_button) != null);
        ((EditText) account.findViewById(R.id.current_password)).setText(current);
        ((EditText) account.findViewById(R.id.new_password)).setText("Changed99");
        // While the retype field is still empty, the save button stays disabled.
        assertFalse(account.findViewById(R.id.save_button).isEnabled());
        ((EditText) account.findViewById(R.id.retype_password)).setText("Changed99");
        account.findViewById(R.id.save_button).performClick();
        // Returns right after the click; callers wait for the outcome they expect.
        return account;
    }

    @Test
    public void changesThePasswordFromTheAccount() {
        registerAndLogIn("change@example.com", "Secret123");
        LoginActivity account = changePassword("change@example.com", "Secret123");
        waitUntil(account::isFinishing);
        assertTrue(server.state().user("change@example.com").passwordMatches("Changed99"));
        // A successful change also ends the session, so the stored token is gone.
        assertNull(prefs().getString(Accounts.TOKEN, null));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        registerAndLogIn("keep@example.com", "Secret123");
        LoginActivity account = changePassword("keep@example.com", "Wrong1234");
        waitUntil(() -> texts(account).contains(account.getString(R.string.changepassword_failure)));
        // After the refused change, the server still accepts the old password.
        assertTrue(server.state().user("keep@example.com").passwordMatches("Secret123"));
    }

    @Test
    public void leavingWhileThePasswordChangeRunsLeavesNoDialog() {
        registerAndLogIn("leave@example.com", "Secret123");
        LoginActivity account = changePassword("leave@example.com", "Secret123");
        // Right after save, a dialog is showing while the change request runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (android.support.v4.app.Fragment page : account.getSupportFragmentManager().getFragments()) {
            // commitNow removes each fragment at once, as happens when the user leaves the screen.
            account.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The request still completes on the server after its screen is gone.
        waitUntil(() -> server.state().user("leave@example.com").passwordMatches("Changed99"));
        // Runs any main-thread work the finished request posted, so an error while handling its
        // reply with no fragment attached fails the test.
        idle();
    }
}
