// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (play-services-base,
// 11.x line). Here the services are the stand-ins in stubs/, always present: availability answers SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog telling of the error code; null for SUCCESS, as the library does. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null);
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        return builder.create();
    }
}
