package com.garvolia.ui.util;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.garvolia.ui.activities.choosecar.UserLocationActivity;

/**
 * Utility for handling Location Permissions inside of {@link UserLocationActivity}
 */

public class PermissionUtil {

    /**
     * Uses the first matching entry. grantResults must be at least as long as grantPermissions.
     * Returns false for empty arrays or when the permission is absent.
     */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Checks to see that we have both access fine location and coarse location
     */
    public static boolean hasLocationPermission(UserLocationActivity activity) {
        // Returns true only when both fine and coarse location are granted.
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests Fine Location permission from the user, or opens the app settings if the user can no longer be asked.
     * Returns true if the permission was requested.
     */
    public static boolean requestLocationPermission(UserLocationActivity activity, SharedPreferences preferences) {
        boolean hasRequestedPermission = true;
        // A missing flag counts as the first request. It is cleared before asking, so later calls
        // go through the rationale or settings branch.
        if (preferences.getBoolean("FIRST_LOCATION_REQUEST", true)) {
            preferences.edit().putBoolean("FIRST_LOCATION_REQUEST", false).apply();
            //Directly request permission
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1337);
        } else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)){
            activity.requestPermissions(new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION},
                    1337);
        } else {
            // Otherwise the system dialog would not appear, so the app's settings page is opened
            // instead. Returns false because no request was made.
            hasRequestedPermission = false;
            Intent i =  new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(i);
        }
        return hasRequestedPermission;
    }


}
