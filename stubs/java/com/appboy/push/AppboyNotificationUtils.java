// Stand-in for Appboy's com.appboy.push.AppboyNotificationUtils (Appboy Android SDK 2.x): fills a notification builder
// from an Appboy push's extras. The keys are those of Appboy's push payload: "t" title, "a" alert text, "s" summary
// text, "ac" accent colour, "ab_ct" category, "ab_vs" visibility, "ab_pn" public version (a JSON object with
// "t"/"a"/"s"). Icons come from the configuration; remote large-icon images are not fetched (no network).
package com.appboy.push;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.appboy.configuration.AppboyConfigurationProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyNotificationUtils {

    public static void setTitleIfPresent(NotificationCompat.Builder notificationBuilder, Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("t") != null) {
            notificationBuilder.setContentTitle(notificationExtras.getString("t"));
        }
    }

    public static void setSummaryTextIfPresentAndSupported(NotificationCompat.Builder notificationBuilder,
                                                           Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("s") != null) {
            notificationBuilder.setSubText(notificationExtras.getString("s"));
        }
    }

    public static void setTickerIfPresent(NotificationCompat.Builder notificationBuilder, Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("t") != null) {
            notificationBuilder.setTicker(notificationExtras.getString("t"));
        }
    }

    /** Sets the configured small icon, else the application's icon; returns the resource id used. */
    public static int setSmallIcon(AppboyConfigurationProvider appboyConfigurationProvider,
                                   NotificationCompat.Builder notificationBuilder) {
        int icon = appboyConfigurationProvider.getSmallNotificationIconResourceId();
        if (icon == 0) {
            icon = notificationBuilder.mContext.getApplicationInfo().icon;
        }
        notificationBuilder.setSmallIcon(icon);
        return icon;
    }

    /** Sets the configured large icon; true when one was set. */
    public static boolean setLargeIconIfPresentAndSupported(Context context,
                                                            AppboyConfigurationProvider appboyConfigurationProvider,
                                                            NotificationCompat.Builder notificationBuilder,
                                                            Bundle notificationExtras) {
        // The push's extras are not read here; the library first tries the large-icon image named
        // in them and falls back to this configured icon.
        int icon = appboyConfigurationProvider.getLargeNotificationIconResourceId();
        if (icon == 0) {
            return false;
        }
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        return true;
    }

    public static void setAccentColorIfPresentAndSupported(AppboyConfigurationProvider appboyConfigurationProvider,
                                                           NotificationCompat.Builder notificationBuilder,
                                                           Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("ac") != null) {
            try {
                // The configuration provider is ignored: without "ac" the colour stays unset,
                // whereas the library then applies its configured default accent colour.
                notificationBuilder.setColor((int) Long.parseLong(notificationExtras.getString("ac")));
            } catch (NumberFormatException e) {
                // not a colour: left unset
            }
        }
    }

    public static void setCategoryIfPresentAndSupported(NotificationCompat.Builder notificationBuilder,
                                                        Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("ab_ct") != null) {
            notificationBuilder.setCategory(notificationExtras.getString("ab_ct"));
        }
    }

    public static void setVisibilityIfPresentAndSupported(NotificationCompat.Builder notificationBuilder,
                                                          Bundle notificationExtras) {
        if (notificationExtras != null && notificationExtras.getString("ab_vs") != null) {
            try {
                notificationBuilder.setVisibility(Integer.parseInt(notificationExtras.getString("ab_vs")));
            } catch (NumberFormatException e) {
                // not a visibility: left unset
            }
        }
    }

    public static void setPublicVersionIfPresentAndSupported(Context context,
                                                             AppboyConfigurationProvider appboyConfigurationProvider,
                                                             NotificationCompat.Builder notificationBuilder,
                                                             Bundle notificationExtras) {
        if (notificationExtras == null || notificationExtras.getString("ab_pn") == null) {
            return;
        }
        try {
            JSONObject publicVersion = new JSONObject(notificationExtras.getString("ab_pn"));
            Bundle publicExtras = new Bundle();
            for (String key : new String[]{"t", "a", "s"}) {
                if (publicVersion.has(key)) {
                    publicExtras.putString(key, publicVersion.getString(key));
                }
            }
            NotificationCompat.Builder publicBuilder = new NotificationCompat.Builder(context);
            setTitleIfPresent(publicBuilder, publicExtras);
            if (publicExtras.getString("a") != null) {
                publicBuilder.setContentText(publicExtras.getString("a"));
            }
            setSummaryTextIfPresentAndSupported(publicBuilder, publicExtras);
            setSmallIcon(appboyConfigurationProvider, publicBuilder);
            notificationBuilder.setPublicVersion(publicBuilder.build());
        } catch (JSONException e) {
            // not a public version: left unset
        }
    }
}
