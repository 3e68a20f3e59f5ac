// Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common, 11.x line): the default app, which holds
// the application Context. The library initializes it from its FirebaseInitProvider, which the manifest declares
// (stand-in: com.google.firebase.provider.FirebaseInitProvider); initializeApp may also be called directly.
package com.google.firebase;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The default app, made once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context application = context.getApplicationContext();
            defaultApp = new FirebaseApp(application != null ? application : context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        Preconditions.checkState(defaultApp != null, "Default FirebaseApp is not initialized in this process. Make"
                + " sure to call FirebaseApp.initializeApp(Context) first.");
        return defaultApp;
    }

    /** Forgets the default app (the library's test helper), so that the next initializeApp makes a new one. */
    public static synchronized void clearInstancesForTest() {
        defaultApp = null;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
