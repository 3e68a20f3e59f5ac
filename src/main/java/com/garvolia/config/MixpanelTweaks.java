package com.garvolia.config;

import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.debugsettings.PreferenceUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweaks$8;

public class MixpanelTweaks {

	private static Tweaks$8 tweaks;

	static {
		MixpanelAPI.ˊ("");
		tweaks = MixpanelAPI.ˊ("GROW 90");
	}

	public static boolean isCreditAppFeatureEnabled(CreditAppActivity creditAppActivity) {

		boolean shouldEnableCreditApplication = tweaks.ॱ().booleanValue();

		if ("release".equalsIgnoreCase("debug")) {
			shouldEnableCreditApplication = PreferenceUtils.isAlmostDonePromptEnabled(creditAppActivity, shouldEnableCreditApplication);
		}

		return shouldEnableCreditApplication;
	}
}
