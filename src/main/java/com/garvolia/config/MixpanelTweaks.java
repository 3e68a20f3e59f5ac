package com.garvolia.config;

import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.debugsettings.PreferenceUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

public class MixpanelTweaks {

	private static Tweak<Boolean> tweaks;

	static {
		MixpanelAPI.booleanTweak("", false);
		tweaks = MixpanelAPI.booleanTweak("GROW 90", false);
	}

	public static boolean isCreditAppFeatureEnabled(CreditAppActivity creditAppActivity) {

		boolean shouldEnableCreditApplication = tweaks.get().booleanValue();

		if ("release".equalsIgnoreCase("debug")) {
			shouldEnableCreditApplication = PreferenceUtils.isAlmostDonePromptEnabled(creditAppActivity, shouldEnableCreditApplication);
		}

		return shouldEnableCreditApplication;
	}
}
