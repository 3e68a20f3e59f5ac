// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (firebase-iid, 11.x line). A token comes from
// the messaging server, which is not here: the token is the one the host sets, null until then (as the library's
// getToken() is null until a token has been fetched).
// Hook for the host/tests (not in the library): setToken(String).
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private static String token;

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public String getToken() {
        synchronized (FirebaseInstanceId.class) {
            return token;
        }
    }

    /** The token for a sender (authorizedEntity) and scope; fails as the library does when none can be had. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        String current = getToken();
        if (current == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return current;
    }

    /** Hook (not in the library): the token the messaging server would have issued (null: none yet). */
    public static synchronized void setToken(String newToken) {
        token = newToken;
    }
}
