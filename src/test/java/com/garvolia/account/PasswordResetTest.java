/*
 * Exercises password reset against the test server. requestReset opens the log-in screen from
 * settings, switches it to the reset form and submits an address, and the tests then check the
 * message on screen, the server's outbox and its reset tokens. The last test follows the mailed
 * link into the app, rebuilds the screen it lands on from saved state, and sets a new password
 * before checking that its token is marked used.
 */
package com.garvolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.deeplinks.DeepLinkActivity;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.fragments.account.ChangePasswordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Requesting the reset e-mail from the log-in screen, and setting the new password from its link. */
public class PasswordResetTest extends AppTest {

    private static LoginActivity requestReset(String email) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, "Log In");
        LoginActivity login = next(settings, LoginActivity.class);
        login.findViewById(R.id.forgot_password).performClick();
        // The reset form appears only after the forgot-password click is handled, so the test
        // waits for its button before typing.
        waitUntil(() -> login.findViewById(R.id.reset_password_button) != null);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        login.findViewById(R.id.reset_password_button).performClick();
        return login;
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        register("forgot@example.com", "Secret123");
        LoginActivity login = requestReset("forgot@example.com");
        waitUntil(() -> texts(login).contains("We sent password reset instructions to forgot@example.com."));
        State.OutboxMessage mail = server.state().outbox().stream()
                .filter(m -> m.to.equals("forgot@example.com")).findFirst().get();
        // The mailed token must exist on the server and still be unused, because nothing has spent
        // it yet.
        assertTrue(server.state().resetTokens().stream().anyMatch(t -> t.token.equals(mail.token) && !t.used));
    }

    @Test
    public void anUnknownEmailShowsTheServersError() {
        LoginActivity login = requestReset("nobody@example.com");
        waitUntil(() -> texts(login).contains("No account is registered with nobody@example.com"));
        assertTrue(server.state().outbox().stream().noneMatch(m -> m.to.equals("nobody@example.com")));
    }

    @Test
    public void theMailedLinkSetsANewPassword() {
        register("relink@example.com", "Secret123");
        requestReset("relink@example.com");
        waitUntil(() -> server.state().outbox().stream().anyMatch(m -> m.to.equals("relink@example.com")));
        String link = server.state().outbox().stream().filter(m -> m.to.equals("relink@example.com")).findFirst().get().link;

        // The link is opened the way a browser would open it: a VIEW intent in the BROWSABLE
        // category, which the deep-link screen handles.
        DeepLinkActivity deepLink = follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
        LoginActivity change = next(deepLink, LoginActivity.class);
        // The process is killed in the background; the screen comes back from its saved state.
        Bundle saved = new Bundle();
        // onSaveInstanceState is protected, so it is called by reflection to fill the bundle as
        // the system would before killing the process.
        ReflectionHelpers.callInstanceMethod(change, "onSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, saved));
        // Static fields do not survive a process restart, so the fragment's static token is
        // cleared; the rebuilt screen must recover it from the saved bundle or the intent.
        ReflectionHelpers.setStaticField(ChangePasswordFragment.class, "token", null);
        // The screen is rebuilt from the same intent and the saved bundle, as the system restores
        // it.
        change = Robolectric.buildActivity(LoginActivity.class, change.getIntent()).setup(saved).get();
        assertTrue(texts(change), texts(change).contains("Change Password"));
        ((EditText) change.findViewById(R.id.email)).setText("relink@example.com");
        ((EditText) change.findViewById(R.id.password)).setText("Newpass99");
        ((EditText) change.findViewById(R.id.retype_password)).setText("Newpass9");
        // A retyped password that differs by one character keeps the submit button disabled.
        assertFalse(change.findViewById(R.id.email_sign_in_button).isEnabled());
        ((EditText) change.findViewById(R.id.retype_password)).setText("Newpass99");
        change.findViewById(R.id.email_sign_in_button).performClick();

        waitUntil(change::isFinishing);
        assertTrue(server.state().user("relink@example.com").passwordMatches("Newpass99"));
        assertFalse(server.state().user("relink@example.com").passwordMatches("Secret123"));
        // Exactly one token, the one the link ends with, is marked used.
        assertEquals(1, server.state().resetTokens().stream().filter(t -> link.endsWith(t.token) && t.used).count());
    }
}
