package com.garvolia.common;

import com.garvolia.R;

public class CommonPolicy {

	public static int getCheckmarkIconResId() {
		return R.drawable.checkmark_icon;

	}

	public static int getNotificationIconResId() {
		return R.drawable.notification;
	}
}
