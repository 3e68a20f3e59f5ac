package com.garvolia.ui.activities.debugsettings;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;

/**
 * Click listener that starts VinCaptureActivity from the activity given at construction. It always
 * reports the click as handled.
 */
final class DebugDeveloperActivity$3 implements Preference.OnPreferenceClickListener
{
    private Activity activity;
    DebugDeveloperActivity$3(Activity activity)
    {

        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick (Preference preference)
    {
        Intent i = new Intent(activity, VinCaptureActivity.class);
        activity.startActivity(i);
        return true;
    }
}
