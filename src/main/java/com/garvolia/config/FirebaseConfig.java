package com.garvolia.config;

import android.support.v4.app.FragmentActivity;

import com.garvolia.ui.activities.debugsettings.PreferenceUtils;
import com.data.RemoteConfigConstants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseConfig {

	/**
	 * Reads the flag from Firebase Remote Config; debug builds may override it from debug preferences.
	 */
	public static boolean isRemoteFeatureEnabled(FragmentActivity fragmentActivity, FirebaseRemoteConfig mFirebaseRemoteConfig) {

		boolean enabledFromRemoteConfig = mFirebaseRemoteConfig.getBoolean(RemoteConfigConstants.FLAG_KEY, "configns:firebase");

		if ("release".equalsIgnoreCase("debug")) {
			return PreferenceUtils.isPartialSavingEnabled(fragmentActivity, enabledFromRemoteConfig);
		}

		return enabledFromRemoteConfig;
	}
}
