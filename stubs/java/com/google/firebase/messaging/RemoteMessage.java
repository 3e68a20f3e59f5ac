// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging, 11.x line): a message
// from the messaging server, read from the extras of the intent that delivered it ("from").
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString("from");
    }
}
