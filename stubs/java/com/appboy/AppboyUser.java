// Stand-in for Appboy's com.appboy.AppboyUser (Appboy Android SDK 2.x): the current user's profile. Nothing is sent
// anywhere; the attributes set are kept in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    AppboyUser() {
    }

    public boolean setFirstName(String firstName) {
        return put("first_name", firstName);
    }

    public boolean setEmail(String email) {
        return put("email", email);
    }

    public boolean setHomeCity(String homeCity) {
        return put("home_city", homeCity);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return put(key, value);
    }

    private synchronized boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        attributes.put(key, value);
        return true;
    }
}
