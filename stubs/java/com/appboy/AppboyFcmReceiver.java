// Stand-in for Appboy's com.appboy.AppboyFcmReceiver (Appboy Android SDK 2.x): the receiver the manifest registers for
// the messaging server's "com.google.android.c2dm.intent.RECEIVE" broadcast. A push from Appboy ("_ab" is "true")
// that has a title ("t") or a text ("a") is shown: the notification comes from the factory set with
// Appboy.setCustomAppboyNotificationFactory (this stand-in has no default factory: without one nothing is shown), is
// handed the push's extras and, as the Appboy extras, the key-value pairs of its "extra" JSON, and is posted under the
// tag "appboy_notification" with the id given in "n", else one made from the title and text.
package com.appboy;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.support.AppboyLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class AppboyFcmReceiver extends BroadcastReceiver {
    private static final String TAG = "AppboyFcmReceiver";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!ACTION_RECEIVE.equals(intent.getAction()) || extras == null || !"true".equals(extras.getString("_ab"))) {
            AppboyLogger.d(TAG, "The FCM receiver received a message not sent from Appboy. Ignoring the message.");
            return;
        }
        if (extras.getString("t") == null && extras.getString("a") == null) {
            AppboyLogger.d(TAG, "Received data push");
            return;
        }
        Bundle appboyExtras = new Bundle();
        if (extras.getString("extra") != null) {
            try {
                JSONObject extra = new JSONObject(extras.getString("extra"));
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    appboyExtras.putString(key, extra.optString(key));
                }
            } catch (JSONException e) {
                AppboyLogger.d(TAG, "Unable to parse the push's extras");
            }
        }
        IAppboyNotificationFactory factory = Appboy.getCustomAppboyNotificationFactory();
        Notification notification = factory == null ? null
                : factory.createNotification(new AppboyConfigurationProvider(context), context, extras, appboyExtras);
        if (notification == null) {
            AppboyLogger.d(TAG, "Notification created by notification factory was null. Not displaying notification.");
            return;
        }
        NotificationManagerCompat.from(context).notify("appboy_notification", notificationId(extras), notification);
    }

    private static int notificationId(Bundle extras) {
        try {
            if (extras.getString("n") != null) {
                return Integer.parseInt(extras.getString("n"));
            }
        } catch (NumberFormatException e) {
            // not a number: made from the contents
        }
        return (extras.getString("t") + "\n" + extras.getString("a")).hashCode();
    }
}
