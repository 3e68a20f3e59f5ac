// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, 11.x line). Values
// come from the active config, else the defaults (setDefaults: a <defaultsMap> XML resource read through the
// default FirebaseApp's Context), else the static defaults. There is no config server: fetch() completes its
// Task at once, taking the values the host gave through setServerValues as the fetched config; activateFetched()
// makes the fetched config the active one.
// Hook for the host/tests (not in the library): setServerValues(Map).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String DEFAULT_NAMESPACE = "configns:firebase";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> serverValues = new HashMap<String, String>();

    private final FirebaseApp app;
    private final Map<String, Map<String, String>> defaults = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> active = new HashMap<String, Map<String, String>>();
    private Map<String, String> fetched;
    /**
     * Unlike the library, this class has no setConfigSettings, so these default settings never
     * change.
     */
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Hook (not in the library): the values the config server holds for the default namespace. */
    public static void setServerValues(Map<String, String> values) {
        synchronized (serverValues) {
            serverValues.clear();
            if (values != null) {
                serverValues.putAll(values);
            }
        }
    }

    /**
     * The info carries only the settings, whereas the library's info also reports the last fetch
     * time and the last fetch status.
     */
    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return current;
            }
        };
    }

    public void setDefaults(int resourceId) {
        setDefaults(resourceId, DEFAULT_NAMESPACE);
    }

    /** Reads the {@code <defaultsMap><entry><key/><value/></entry>...} XML resource. */
    public void setDefaults(int resourceId, String namespace) {
        Map<String, String> values = new HashMap<String, String>();
        XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("key".equals(tag)) {
                        key = "";
                    } else if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not read the defaults XML resource " + resourceId, e);
        } finally {
            parser.close();
        }
        synchronized (this) {
            defaults.put(namespace, values);
        }
    }

    /**
     * Nothing goes over the network and cacheExpirationSeconds is ignored. The Task is already
     * successful when it is returned, and the fetched config is the values last passed to
     * setServerValues. The library instead fetches from the config server and uses the expiry to
     * decide whether a cached fetch is still fresh.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        synchronized (serverValues) {
            synchronized (this) {
                fetched = new HashMap<String, String>(serverValues);
            }
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the fetched config the active one; false when there is no fetched config not yet activated. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.put(DEFAULT_NAMESPACE, fetched);
        fetched = null;
        return true;
    }

    private synchronized String value(String key, String namespace) {
        Map<String, String> activeValues = active.get(namespace);
        if (activeValues != null && activeValues.containsKey(key)) {
            return activeValues.get(key);
        }
        Map<String, String> defaultValues = defaults.get(namespace);
        return defaultValues == null ? null : defaultValues.get(key);
    }

    public boolean getBoolean(String key, String namespace) {
        String value = value(key, namespace);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        return FALSE.matcher(value).matches() ? false : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key, String namespace) {
        String value = value(key, namespace);
        try {
            return value == null ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}
