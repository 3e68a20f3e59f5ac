// Stand-in for Appboy's com.appboy.support.AppboyLogger (Appboy Android SDK 2.x): Appboy's log, written to
// android.util.Log at or above the level set (Integer.MAX_VALUE silences it).
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    private static int logLevel = Log.INFO;

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized int getLogLevel() {
        return logLevel;
    }

    public static int d(String tag, String msg) {
        return getLogLevel() <= Log.DEBUG ? Log.d(tag, msg) : 0;
    }
}
