/*
 * Builds the system notification for incoming push messages. It starts an auto-cancelling compat
 * builder and fills the title, body text from the "a" extra, summary and ticker. It then sets a
 * tap action that opens the main activity, followed by a view intent when a "uri" extra is
 * present. The SDK helper calls add the icons, action buttons, accent colour, category, visibility
 * and public version before the builder produces the notification.
 */
package com.garvolia.analytics;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.appboy.IAppboyNotificationFactory;
import com.appboy.configuration.AppboyConfigurationProvider;
import com.appboy.push.AppboyNotificationActionUtils;
import com.appboy.push.AppboyNotificationUtils;
import com.appboy.support.AppboyLogger;
import com.garvolia.ui.activities.main.MainActivity;

public class AppboyCustomNotificationFactory implements IAppboyNotificationFactory {

    private static final String TAG = AppboyCustomNotificationFactory.class.getSimpleName();


    @Override
    public Notification createNotification(AppboyConfigurationProvider appboyConfigurationProvider, Context context,
                                           Bundle extras,
                                           Bundle appboyExtras) {


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true);

        AppboyNotificationUtils.setTitleIfPresent(notificationBuilder, extras);

        // Extras can be null, so the lookup is guarded; any exception from reading or converting
        // the value leaves the body text unset.
        if (extras != null) {
            try {
                AppboyLogger.d(TAG, "Setting content for notification");
                if (null != extras.get("a")) {
                    notificationBuilder.setContentText(extras.get("a").toString());
                }
            } catch (Exception e) {
            }

        }

        AppboyNotificationUtils.setSummaryTextIfPresentAndSupported(notificationBuilder, extras);

        AppboyNotificationUtils.setTickerIfPresent(notificationBuilder, extras);


        // The main activity sits first in the back stack, so pressing back from the deep-linked
        // screen lands there; with no uri, the main activity alone is launched.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent intent = new Intent(context, MainActivity.class);
        stackBuilder.addNextIntent(intent);
        if (extras != null && extras.containsKey("uri")) {
            // Only the local variable is reassigned; the main activity intent already added stays
            // first in the stack.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("uri")));
            stackBuilder.addNextIntent(intent);
        }
        // getPendingIntent makes the first intent start a fresh task
        // Order of the later calls matters only where they touch the same builder field; each
        // helper is a no-op when its extra is absent.
        PendingIntent resultIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 is shared by every notification from this factory, so FLAG_UPDATE_CURRENT
        // updates a matching existing pending intent instead of creating another.
        notificationBuilder.setContentIntent(resultIntent);

        AppboyNotificationUtils.setSmallIcon(appboyConfigurationProvider, notificationBuilder);

        AppboyNotificationUtils.setLargeIconIfPresentAndSupported(context, appboyConfigurationProvider,
                notificationBuilder, extras);


        AppboyNotificationActionUtils.addNotificationActions(context, notificationBuilder,
                extras);

        AppboyNotificationUtils.setAccentColorIfPresentAndSupported(appboyConfigurationProvider,
                notificationBuilder, extras);

        AppboyNotificationUtils.setCategoryIfPresentAndSupported(notificationBuilder, extras);

        AppboyNotificationUtils.setVisibilityIfPresentAndSupported(notificationBuilder, extras);

        AppboyNotificationUtils.setPublicVersionIfPresentAndSupported(context, appboyConfigurationProvider,
                notificationBuilder, extras);

        return notificationBuilder.build();

    }
}
