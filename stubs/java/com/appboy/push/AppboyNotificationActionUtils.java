// Stand-in for Appboy's com.appboy.push.AppboyNotificationActionUtils (Appboy Android SDK 2.x): adds the push's
// action buttons, given in its extras as "ab_a<i>_t" (label) and "ab_a<i>_uri" (link), i = 0, 1, 2...; each button
// opens its link.
package com.appboy.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class AppboyNotificationActionUtils {

    public static void addNotificationActions(Context context, NotificationCompat.Builder notificationBuilder,
                                              Bundle notificationExtras) {
        if (notificationExtras == null) {
            return;
        }
        for (int i = 0; notificationExtras.getString("ab_a" + i + "_t") != null; i++) {
            String label = notificationExtras.getString("ab_a" + i + "_t");
            String uri = notificationExtras.getString("ab_a" + i + "_uri");
            PendingIntent action = null;
            if (uri != null) {
                Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                action = PendingIntent.getActivity(context, i, open, PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);
            }
            notificationBuilder.addAction(0, label, action);
        }
    }
}
