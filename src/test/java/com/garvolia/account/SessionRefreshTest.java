/*
 * Checks when the app refreshes its access token. The test logs in through the screen, then steps
 * the main looper clock by three minutes and compares the stored token before and after: first
 * with plenty of time left, then near expiry with the app in the background, and finally near
 * expiry in front. afterThreeMinutes combines the clock step, a short real wait and an idle, and
 * returns the token stored afterwards.
 */
package com.garvolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** After a log in, the token is refreshed when it is near expiry and the app is in front. */
public class SessionRefreshTest extends AppTest {

    /**
     * Preference key for the token's expiry time, compared below in seconds since the epoch.
     */
    private static final String EXPIRES_AT = PREFS + ".expires_at";

    /** Lets the controller's 3-minute check run, and a refresh it started (if any) come back. */
    private static String afterThreeMinutes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        try {
            // The real-time pause gives a refresh request running off the main thread time to come
            // back before its reply is idled in.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
        idle();
        return prefs().getString(Accounts.TOKEN, null);
    }

    @Test
    public void refreshesTheTokenNearExpiryOnlyWhileInFront() {
        registerAndLogIn("session@example.com", "Secret123");
        // Set before logging in, since the log-in below is expected to finish with no consent
        // screens to pass.
        Accounts.acceptDocuments("login");
        // Clearing preferences drops the session left by registerAndLogIn, so the token checked
        // below is the one this log-in stores.
        prefs().edit().clear().commit();

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        click(settings.get(), "Log In");
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        ((EditText) login.get().findViewById(R.id.email)).setText("session@example.com");
        ((EditText) login.get().findViewById(R.id.password)).setText("Secret123");
        login.get().findViewById(R.id.email_sign_in_button).performClick();
        waitUntil(login.get()::isFinishing);
        // Destroying the log-in screen leaves settings as the only screen, so pausing and resuming
        // it decides whether the app is in front.
        login.pause().stop().destroy();
        String token = prefs().getString(Accounts.TOKEN, null);

        assertEquals("an hour left: no refresh", token, afterThreeMinutes());

        // Sixty seconds from now; the refreshed expiry must exceed this by more than 600 seconds.
        long nearExpiry = System.currentTimeMillis() / 1000 + 60;
        prefs().edit().putLong(EXPIRES_AT, nearExpiry).commit();
        settings.pause();
        assertEquals("in the background: no refresh", token, afterThreeMinutes());

        settings.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitUntil(() -> !token.equals(prefs().getString(Accounts.TOKEN, null)));
        String refreshed = prefs().getString(Accounts.TOKEN, null);
        assertTrue(server.state().grants().stream().anyMatch(g -> refreshed.equals("Bearer " + g.accessToken)));
        // The old token no longer matches any grant on the server.
        assertTrue(server.state().grants().stream().noneMatch(g -> token.equals("Bearer " + g.accessToken)));
        assertTrue(prefs().getLong(EXPIRES_AT, 0) > nearExpiry + 600);
    }
}
