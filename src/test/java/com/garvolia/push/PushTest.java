/*
 * Checks two paths through the push setup, using Robolectric's service, broadcast and notification
 * shadows. When the messaging token changes, the instance-ID service passes the current token to
 * Appboy. An Appboy-marked message broadcast to the app is shown as a notification. Tapping that
 * notification starts home and the push's deep link together. The link is then followed to the
 * lender-match screen.
 */
package com.garvolia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appboy.Appboy;
import com.garvolia.AppTest;
import com.garvolia.cloudmessaging.AGFirebaseInstanceIDService;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The push token goes to Appboy; an Appboy push is shown, and its tap opens home and the push's link. */
public class PushTest extends AppTest {

    /** The messaging server tells the app that its token changed. */
    static void refreshToken() {
        // The service is built with the instance-ID event intent and given one start command
        // (flags 0, start id 1), as the system delivers it.
        Robolectric.buildService(AGFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
    }

    @Test
    public void tokenRefreshRegistersTheTokenWithAppboy() {
        // Appboy's instance is per application, so this test clears the registration and token in
        // `finally` to leave no state for other tests.
        Appboy appboy = Appboy.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Clearing any earlier registration first means the null check below reflects only
            // this refresh.
            appboy.registerAppboyPushMessages(null);
            // No token issued yet: nothing is registered.
            refreshToken();
            // With no token issued, the refresh registers nothing.
            assertNull(appboy.getAppboyPushMessageRegistrationId());
            FirebaseInstanceId.setToken("fcm-token-1");
            refreshToken();
            // Once a token exists, the next refresh registers that exact value.
            assertEquals("fcm-token-1", appboy.getAppboyPushMessageRegistrationId());
        } finally {
            FirebaseInstanceId.setToken(null);
            appboy.registerAppboyPushMessages(null);
        }
    }

    @Test
    public void pushIsShownAndItsTapOpensHomeThenTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // `setPackage` limits the broadcast to the app's own receivers. The `_ab` extra marks the
        // message as Appboy's; `t` and `a` become the title and text, as the assertions below
        // show.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("_ab", "true").putExtra("t", "Your offers are ready").putExtra("a", "See the lenders' answers")
                .putExtra("uri", "fjdrive:///offers").putExtra("extra", "{\"campaign\":\"offers\"}"));
        // The receiver's work is queued on the main looper, so it is run before the notification
        // manager is read.
        idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must result from the one message.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Your offers are ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See the lenders' answers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(com.garvolia.R.drawable.smallnotif, notification.getSmallIcon().getResId());

        // Sending the content intent acts as the user's tap.
        notification.contentIntent.send();
        // Both are started together as one task: home below, the link on top.
        Intent first = shadowOf(app).getNextStartedActivity();
        Intent second = shadowOf(app).getNextStartedActivity();
        // The two started intents are told apart by content, not order: home has an explicit
        // component, and the link only has data.
        Intent home = first.getComponent() != null ? first : second;
        Intent link = home == first ? second : first;
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Uri.parse("fjdrive:///offers"), link.getData());
        // Home is started with the intent it was sent, as the system would start it.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        // The link goes where the manifest sends it: the deep-link screen, which opens the offers.
        next(follow(link), LenderMatchActivity.class);
    }
}
