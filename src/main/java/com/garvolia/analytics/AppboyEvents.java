/*
 * Holds the Appboy SDK singleton obtained for the given activity.
 */
package com.garvolia.analytics;

import android.support.v4.app.FragmentActivity;

import com.appboy.Appboy;

public class AppboyEvents
{

	public Appboy appboy;

	public AppboyEvents(FragmentActivity activity) {
		appboy = Appboy.getInstance(activity);
	}

}
