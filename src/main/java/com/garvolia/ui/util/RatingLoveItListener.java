/*
 * Handles the review dialog's positive button. It logs the accepted action with the owning
 * RateUtil's mixpanel, marks the rating as prompted and sends the user to the Play Store.
 */
package com.garvolia.ui.util;

import android.content.DialogInterface;

import com.garvolia.analytics.AGAnalytics;
import com.data.DataConstants;

class RatingLoveItListener implements DialogInterface.OnClickListener {

	private RateUtil rateUtil;

	private boolean previouslyRated;

	RatingLoveItListener(RateUtil rateUtil, boolean previouslyRated) {
		this.rateUtil = rateUtil;
		this.previouslyRated = previouslyRated;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		AGAnalytics.trackRatingPromptAction(rateUtil.mixpanel, true, previouslyRated);
		rateUtil.preferences.edit().putBoolean(DataConstants.PREF_RATING_PROMPTED, true).apply();
		rateUtil.openPlayStore();
	}
}
