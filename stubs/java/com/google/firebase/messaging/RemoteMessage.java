// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging, 11.x line): a message
// from the messaging server, read from the extras of the intent that delivered it ("from", "google.message_id",
// "gcm.notification.title"/"gcm.notification.body", the rest being the data payload).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> payload = new HashMap<String, String>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    payload.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(payload);
        }
        return data;
    }

    /** The notification part of the message, or null when it has none. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
