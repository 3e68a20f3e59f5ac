// Stand-in for Google Play services' com.google.android.gms.analytics.Tracker (play-services-analytics, 11.x
// line). It keeps the parameters set on it and every hit sent through it, in memory.
// Hook for the host/tests: getSentHits() (not in the library) returns the hits sent so far.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<String, String>();
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker() {
    }

    /** Sets a parameter that stays on the tracker and goes with every later hit. */
    public synchronized void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    /** Sends a hit: the tracker's parameters, overridden by the hit's own. */
    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(params);
        if (hit != null) {
            sent.putAll(hit);
        }
        sentHits.add(Collections.unmodifiableMap(sent));
    }

    /** Hook (not in the library): the hits sent through this tracker, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<Map<String, String>>(sentHits);
    }
}
