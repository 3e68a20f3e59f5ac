// Stand-in for Appboy's com.appboy.configuration.AppboyConfigurationProvider (Appboy Android SDK 2.x): reads the
// runtime configuration that Appboy.configure stored, resolving icon names to the app's drawable resources.
package com.appboy.configuration;

import android.content.Context;
import android.content.SharedPreferences;

public class AppboyConfigurationProvider {
    /** Where Appboy.configure keeps the runtime configuration (the library's own preferences file name). */
    public static final String RUNTIME_CONFIGURATION_PREFERENCES = "com.appboy.override.configuration.cache";

    private final Context context;
    private final SharedPreferences runtimeConfiguration;

    public AppboyConfigurationProvider(Context context) {
        this.context = context;
        this.runtimeConfiguration = context.getSharedPreferences(RUNTIME_CONFIGURATION_PREFERENCES,
                Context.MODE_PRIVATE);
    }

    public int getSmallNotificationIconResourceId() {
        return drawable("com_appboy_push_small_notification_icon");
    }

    public int getLargeNotificationIconResourceId() {
        return drawable("com_appboy_push_large_notification_icon");
    }

    private int drawable(String key) {
        String name = runtimeConfiguration.getString(key, null);
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
