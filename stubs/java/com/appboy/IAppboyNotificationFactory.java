// Stand-in for Appboy's com.appboy.IAppboyNotificationFactory (Appboy Android SDK 2.x): builds the Notification for
// a push, from the push's extras and its Appboy extras.
package com.appboy;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.appboy.configuration.AppboyConfigurationProvider;

public interface IAppboyNotificationFactory {
    Notification createNotification(AppboyConfigurationProvider appboyConfigurationProvider, Context context,
                                    Bundle notificationExtras, Bundle appboyExtras);
}
