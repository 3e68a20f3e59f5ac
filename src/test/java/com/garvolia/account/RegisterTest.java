/*
 * Signs up from the settings screen. openSignUp opens the sign-up screen and fills the address and
 * password without submitting, so each test can set consent and read the password-rule marks
 * first. ticked reads which drawable a rule's mark shows. The tests check the server's users, the
 * stored token and the messages on screen.
 */
package com.garvolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Sign up from settings with the password rules and the consent box. */
public class RegisterTest extends AppTest {

    private static LoginActivity openSignUp(ActivityController<SettingsActivity> settings, String email, String password) {
        click(settings.get(), "Sign Up");
        LoginActivity signUp = next(settings.get(), LoginActivity.class);
        ((EditText) signUp.findViewById(R.id.email)).setText(email);
        ((EditText) signUp.findViewById(R.id.password)).setText(password);
        return signUp;
    }

    private static boolean ticked(Activity activity, int id) {
        // A rule counts as met only when its ImageView's drawable was created from the checkmark
        // resource; Robolectric's drawable shadow records that resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.checkmark_icon;
    }

    @Test
    public void signsUpFromSettingsAndIsLoggedIn() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        LoginActivity signUp = openSignUp(settings, "new@example.com", "Secret123");
        ((CheckBox) signUp.findViewById(R.id.consent_checkbox)).setChecked(true);
        // Submitted only after the consent box is ticked; the screen then finishes with RESULT_OK
        // and a stored token.
        signUp.findViewById(R.id.email_sign_in_button).performClick();

        waitUntil(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertTrue(server.state().user("new@example.com").passwordMatches("Secret123"));
        assertNotNull(prefs().getString(Accounts.TOKEN, null));
        settings.pause().resume();
        idle();
        // After resume, settings shows the Account row for the new session.
        assertTrue(texts(settings.get()), texts(settings.get()).contains("Account"));
    }

    @Test
    public void ticksEachPasswordRuleAndNeedsConsent() {
        LoginActivity signUp = openSignUp(Robolectric.buildActivity(SettingsActivity.class).setup(), "noconsent@example.com", "abc1");
        // abc1 has a lowercase letter and a digit but no capital and only four characters, so
        // exactly two marks are ticked.
        assertTrue(ticked(signUp, R.id.password_rule_check_mark_lowercase) && ticked(signUp, R.id.password_rule_check_mark_number));
        assertTrue(!ticked(signUp, R.id.password_rule_check_mark_uppercase) && !ticked(signUp, R.id.password_rule_check_mark_8_char));
        ((EditText) signUp.findViewById(R.id.password)).setText("Abcdefg1");
        // Abcdefg1 adds a capital and reaches eight characters, which ticks the other two marks.
        assertTrue(ticked(signUp, R.id.password_rule_check_mark_uppercase) && ticked(signUp, R.id.password_rule_check_mark_8_char));

        signUp.findViewById(R.id.email_sign_in_button).performClick();
        // With the consent box left unticked, the screen shows the consent error and the server
        // creates no user.
        waitUntil(() -> texts(signUp).contains(signUp.getString(R.string.error_consent_required)));
        assertNull(server.state().user("noconsent@example.com"));
    }

    @Test
    public void aTakenEmailShowsTheServersError() {
        register("taken@example.com", "Secret123");
        LoginActivity signUp = openSignUp(Robolectric.buildActivity(SettingsActivity.class).setup(), "taken@example.com", "Other1234");
        ((CheckBox) signUp.findViewById(R.id.consent_checkbox)).setChecked(true);
        signUp.findViewById(R.id.email_sign_in_button).performClick();

        waitUntil(() -> texts(signUp).contains("An account with this email already exists"));
        assertNull(prefs().getString(Accounts.TOKEN, null));
        // The existing account keeps its original password.
        assertTrue(server.state().user("taken@example.com").passwordMatches("Secret123"));
    }
}
