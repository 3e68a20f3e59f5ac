/*
 * Runs a rating prompt whose state lives in SharedPreferences flags. promptForRating marks the
 * prompt as shown, then offers the rating dialog until PREF_RATING_ANSWERED is set, and opens the
 * feedback screen after that. Each dialog answer sets that flag, logs through AGAnalytics and
 * leads to feedback, the Play Store or a second review dialog. That dialog's buttons are
 * RatingLoveItListener and RatingNeedsWorkListener, which read this object's preferences and
 * mixpanel fields. A per-version rated flag is keyed by version name and code, so loadAppVersion
 * must run before that key is built.
 */
package com.garvolia.ui.util;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.ui.activities.feedback.FeedbackActivity;
import com.data.DataConstants;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Utility that handles prompting the User for ratings, sending them to feedback when necessary, and/or sending
 * them to the Play Store when appropriate.
 */
public class RateUtil {

	/**
	 * Hosts the dialogs and starts the Play Store intents.
	 */
	public FragmentActivity activity;
	/**
	 * Starts the feedback screen, so the result comes back to this activity.
	 */
	private FragmentActivity resultActivity;
	public SharedPreferences preferences;
	private String versionName = "";
	private int versionCode = 0;
	/**
	 * Package-private so the listener classes can log with it.
	 */
	MixpanelAPI mixpanel;

	public RateUtil(FragmentActivity activity, FragmentActivity resultActivity, SharedPreferences preferences, MixpanelAPI mixpanel) {
		this.activity = activity;
		this.resultActivity = resultActivity;
		this.preferences = preferences;
		this.mixpanel = mixpanel;
	}

	/**
	 * Prompts the User for a rating.
	 */
	public final void promptForRating() {
		if (Boolean.valueOf("true")) {
			// Written before any branch, so the flag is set whichever path follows.
			preferences.edit().putBoolean(DataConstants.PREF_RATING_PROMPTED, true).apply();
			//Show the rating dialog until the User has answered it, afterwards go to feedback
			if (!preferences.getBoolean(DataConstants.PREF_RATING_ANSWERED, false)) {
				showRatingDialog(false, false);
			} else {
				openFeedback();
			}
		} else {
			openPlayStore();
		}
	}

	private void loadAppVersion() {
		// Reset first, so a failed lookup leaves "" and 0 and the key ends in "_0".
		versionName = "";
		versionCode = 0;
		try {
			PackageInfo versionInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionName = versionInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Returning here leaves versionCode at 0 when the package info cannot be read.
			return;
		}

		try {
			PackageInfo versionInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionCode = versionInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}


	public final void setRatedForCurrentVersion(boolean rated) {
		loadAppVersion();
		// For version name "2.3.1" and code 42 the key is the prefix plus "2.3.1_42". A new
		// release gets a new key, so an older flag no longer applies.
		preferences.edit().putBoolean(DataConstants.PREF_RATED_VERSION_PREFIX + versionName + "_" + versionCode, rated).apply();
	}

	public final boolean isRatedForCurrentVersion() {
		loadAppVersion();
		// An unseen key reads as false: not rated for this version.
		return preferences.getBoolean(DataConstants.PREF_RATED_VERSION_PREFIX + versionName + "_" + versionCode, false);
	}

	/**
	 * Show the Rating Alert Dialog. Depending on the parameters, we'll show different messages.
	 */
	public final void showRatingDialog(final boolean previouslyRated, final boolean hasUserLogin) {
		String title;
		// The title depends on both flags, and the login flag only matters for previously rated
		// users.
		if (!previouslyRated) {
			title = "Rate Roadline";
		} else if (hasUserLogin) {
			title = "Congratulations!";
		} else {
			title = "Welcome back!";
		}
		String message;
		if (!previouslyRated) {
			message = "How would you rate your app experience?";

		} else {
			message = "How are you enjoying Motorwise?";
		}
		// setCancelable(false) keeps the dialog open until one of the two buttons is chosen.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.hand_emoji)
                .setCancelable(false)
                .setNegativeButton("Needs work", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Setting this flag stops promptForRating from showing this dialog again.
                        preferences.edit().putBoolean(DataConstants.PREF_RATING_ANSWERED, true).apply();
                        AGAnalytics.trackRatingPromptFeedback(mixpanel, false, previouslyRated);
                        openFeedback();
                    }
                })
                .setPositiveButton("Love it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        preferences.edit().putBoolean(DataConstants.PREF_RATING_ANSWERED, true).apply();
                        AGAnalytics.trackRatingPromptFeedback(mixpanel, true, previouslyRated);
                        // A first-time positive answer goes straight to the store, and only a
                        // previously rated user gets the review dialog.
                        if (!previouslyRated) {
                            openPlayStore();
                            return;
                        }
                        showReviewDialog(previouslyRated);
                    }
                });
		alertDialog.show();
	}

	/**
	 * Ask the User to leave a review in the Play Store.
	 */
	private void showReviewDialog(boolean previouslyRated) {
		// Also not cancelable; its buttons are handled by the two listener classes, which receive
		// this object.
		AlertDialog.Builder reviewDialog = new AlertDialog.Builder(activity)
                .setTitle("Great, thanks!")
                .setMessage("Would you mind taking a minute to review us in the Play Store?")
                .setCancelable(false)
                .setNegativeButton("Maybe Later", new RatingNeedsWorkListener(this, previouslyRated))
                .setPositiveButton("Let's Go!", new RatingLoveItListener(this, previouslyRated));
		reviewDialog.show();
	}

	/**
	 * Open the Feedback screen.
	 */
	private void openFeedback() {
		Intent feedbackIntent = new Intent(activity, FeedbackActivity.class);
		// Request code 4016 identifies the feedback result in resultActivity's onActivityResult.
		resultActivity.startActivityForResult(feedbackIntent, 4016);
		// Must follow startActivityForResult so the slide-up animation applies to the transition
		// just started.
		resultActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
	}

	/**
	 * Send the user to the Play Store app to rate the app, or to the Play Store web page if the app is not available.
	 */
	public final void openPlayStore() {
		String appPackageName = this.activity.getPackageName();
		// Without a package name neither intent is sent and the call silently does nothing.
		if (appPackageName != null && !TextUtils.isEmpty(appPackageName)) {
			try {
				// The market scheme is handled by an installed store app; if none handles it,
				// ActivityNotFoundException leads to the web page below.
				activity.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=" + appPackageName)));
			} catch (ActivityNotFoundException e) {
				activity.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

			}
		}
	}


}
