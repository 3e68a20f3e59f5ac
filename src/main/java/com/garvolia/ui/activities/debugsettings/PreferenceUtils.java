/*
 * Reads the feature-flag and experiment switches that the debug settings screen stores in the
 * default shared preferences, and offers one setter for partial saving. Each getter reads its own
 * key and returns false when that key has never been stored. The defaultValue argument is returned
 * only if reading the preferences throws. The context parameter types limit each method to callers
 * of those classes and their subclasses, while all methods use the same default preferences file.
 */
package com.garvolia.ui.activities.debugsettings;

import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.splash.SplashActivity;

public class PreferenceUtils {
    public PreferenceUtils() {
    }

    /**
     * A stored true returns true whatever defaultValue is, and nothing stored returns false; for
     * example, isAlmostDonePromptEnabled(activity, true) on a fresh install gives false.
     */
    public static boolean isAlmostDonePromptEnabled(CreditAppActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("grow_90_almost_done_prompt", false);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The key matches the one the feature-flags fragment seeds and listens on, so toggling it
     * there changes what this returns.
     */
    public static boolean isCoApplicantEnabled(FragmentActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_co_applicant", false);
        } catch (Exception e){
            return defaultValue;
        }
    }

    public static boolean isNewCarInventoryEnabled(AGBaseActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_new_car_inventory", false);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isUsedCarInventoryEnabled(SelectUsedModelActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_used_car_inventory", false);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isInLineEditingEnabled(AppCompatActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_in_line_editing", false);
        } catch (Exception e){
            return defaultValue;
        }
    }

    public static boolean isPartialSavingEnabled(FragmentActivity context, boolean defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_partial_saving", false);
        } catch (Exception e){
            return defaultValue;
        }
    }

    /**
     * There is no fallback parameter here; a failure to read counts as demo mode being off.
     */
    public static boolean isDemoModeEnabled(FragmentActivity context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_demo_mode", false);
        } catch (Exception e){
            return false;
        }
    }

    public static void setPartialSavingEnabled(SplashActivity context, boolean isPartialSavingEnabled) {
        try {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // read straight afterwards already sees the new value; an exception is swallowed,
            // leaving the previous value in place.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enable_partial_saving", isPartialSavingEnabled).apply();
        } catch (Exception e) {

        }
    }
}
