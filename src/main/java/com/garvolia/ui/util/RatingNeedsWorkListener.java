/*
 * Handles the review dialog's "Maybe Later" button. It logs the declined action, marks the prompt
 * as shown and stores a false rated flag for the current version. It then clears
 * PREF_RATING_ANSWERED, so promptForRating shows the rating dialog again.
 */
package com.garvolia.ui.util;

import android.content.DialogInterface;

import com.garvolia.analytics.AGAnalytics;
import com.data.DataConstants;

class RatingNeedsWorkListener implements DialogInterface.OnClickListener {

	private RateUtil rateUtil;

	private boolean previouslyRated;

	RatingNeedsWorkListener(RateUtil rateUtil, boolean previouslyRated) {
		this.rateUtil = rateUtil;
		this.previouslyRated = previouslyRated;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		AGAnalytics.trackRatingPromptAction(rateUtil.mixpanel, false, previouslyRated);
		rateUtil.preferences.edit().putBoolean(DataConstants.PREF_RATING_PROMPTED, true).apply();
		rateUtil.setRatedForCurrentVersion(false);
		rateUtil.preferences.edit().putBoolean(DataConstants.PREF_RATING_ANSWERED, false).apply();
	}
}
