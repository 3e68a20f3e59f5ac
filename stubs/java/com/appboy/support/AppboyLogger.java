// Stand-in for Appboy's com.appboy.support.AppboyLogger (Appboy Android SDK 2.x): Appboy's log, written to
// android.util.Log at or above the level set (Integer.MAX_VALUE silences it).
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    public static final int SUPPRESS = Integer.MAX_VALUE;

    private static int logLevel = Log.INFO;

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized int getLogLevel() {
        return logLevel;
    }

    public static int v(String tag, String msg) {
        return getLogLevel() <= Log.VERBOSE ? Log.v(tag, msg) : 0;
    }

    public static int d(String tag, String msg) {
        return getLogLevel() <= Log.DEBUG ? Log.d(tag, msg) : 0;
    }

    public static int i(String tag, String msg) {
        return getLogLevel() <= Log.INFO ? Log.i(tag, msg) : 0;
    }

    public static int w(String tag, String msg) {
        return getLogLevel() <= Log.WARN ? Log.w(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable throwable) {
        return getLogLevel() <= Log.ERROR ? Log.e(tag, msg, throwable) : 0;
    }
}
