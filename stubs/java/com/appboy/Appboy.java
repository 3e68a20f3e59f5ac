// Stand-in for Appboy's com.appboy.Appboy (Appboy Android SDK 2.x). Nothing leaves the device: it keeps its
// configuration, the users and their attributes, the push registration token and the open session.
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.appboy.configuration.AppboyConfig;
import com.appboy.configuration.AppboyConfigurationProvider;

import java.util.HashMap;
import java.util.Map;

public class Appboy {
    private static Appboy instance;
    private static IAppboyNotificationFactory customNotificationFactory;

    private final Map<String, AppboyUser> users = new HashMap<String, AppboyUser>();
    private AppboyUser currentUser = new AppboyUser();
    private String pushRegistrationId;
    private Activity sessionActivity;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    /**
     * Keeps the runtime configuration where AppboyConfigurationProvider reads it (the app's shared preferences, as
     * the library keeps it); true as the library answers.
     */
    public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                AppboyConfigurationProvider.RUNTIME_CONFIGURATION_PREFERENCES, Context.MODE_PRIVATE).edit();
        if (appboyConfig == null) {
            editor.clear();
        } else {
            putIfSet(editor, "com_appboy_push_small_notification_icon", appboyConfig.getSmallNotificationIcon());
            putIfSet(editor, "com_appboy_push_large_notification_icon", appboyConfig.getLargeNotificationIcon());
        }
        editor.apply();
        return true;
    }

    private static void putIfSet(SharedPreferences.Editor editor, String key, String value) {
        if (value != null) {
            editor.putString(key, value);
        }
    }

    public static synchronized void setCustomAppboyNotificationFactory(IAppboyNotificationFactory factory) {
        customNotificationFactory = factory;
    }

    public static synchronized IAppboyNotificationFactory getCustomAppboyNotificationFactory() {
        return customNotificationFactory;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    /** Switches to the user with this id (a new profile the first time the id is seen). */
    public synchronized AppboyUser changeUser(String userId) {
        if (userId == null || userId.isEmpty()) {
            return currentUser;
        }
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser();
            users.put(userId, user);
        }
        currentUser = user;
        return user;
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public synchronized String getAppboyPushMessageRegistrationId() {
        return pushRegistrationId;
    }

    public synchronized boolean openSession(Activity activity) {
        boolean opened = sessionActivity == null;
        sessionActivity = activity;
        return opened;
    }

    public synchronized boolean closeSession(Activity activity) {
        if (activity != null && activity == sessionActivity) {
            sessionActivity = null;
            return true;
        }
        return false;
    }
}
