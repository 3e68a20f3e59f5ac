package com.garvolia.config;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.debugsettings.PreferenceUtils;

// Feature switches; debug builds may override the defaults through debug preferences.
public class FeatureFlags {


	public static boolean isFragmentFeatureOff(FragmentActivity startActivity) {

		boolean isFragmentActive = Boolean.valueOf("false");

		if ("release".equalsIgnoreCase("debug")) {
			isFragmentActive = PreferenceUtils.isCoApplicantEnabled(startActivity, isFragmentActive);
		}

		return isFragmentActive;
	}

	public static boolean isFragmentFeatureDisabled(FragmentActivity fragmentActivity) {

		boolean isEnabled = false;

		if ("release".equalsIgnoreCase("debug")) {
			isEnabled = PreferenceUtils.isDemoModeEnabled(fragmentActivity);
		}

		return isEnabled;
	}


	public static boolean isBaseActivityFeatureOn(AGBaseActivity baseActivity) {

		boolean isEnabled = Boolean.valueOf("true");

		if ("release".equalsIgnoreCase("debug")) {
			isEnabled = PreferenceUtils.isNewCarInventoryEnabled(baseActivity, isEnabled);
		}

		return isEnabled;
	}

	public static boolean isUsedModelFeatureOff(SelectUsedModelActivity usedActivity) {

		boolean isUsedModelActive = Boolean.valueOf("false");

		if ("release".equalsIgnoreCase("debug")) {
			isUsedModelActive = PreferenceUtils.isUsedCarInventoryEnabled(usedActivity, isUsedModelActive);
		}

		return isUsedModelActive;
	}

	public static boolean isAppCompatFeatureOn(AppCompatActivity startActivity) {

		boolean isInlineEditActive = Boolean.valueOf("true");

		if ("release".equalsIgnoreCase("debug")) {
			isInlineEditActive = PreferenceUtils.isInLineEditingEnabled(startActivity, isInlineEditActive);
		}

		return isInlineEditActive;
	}

}
