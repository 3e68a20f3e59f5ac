package com.garvolia;

import com.garvolia.common.CommonPolicy;

/**
 * Icon resources of this flavor for the consent rows of the credit application review: a row
 * that is accepted shows the checkmark, a row still pending shows the notification icon. The
 * values are the common ones of {@link CommonPolicy}.
 */
public final class FlavorPolicy {

	private FlavorPolicy() {
	}

	public static int checkmarkIcon() {
		return CommonPolicy.getCheckmarkIconResId();
	}

	public static int notificationIcon() {
		return CommonPolicy.getNotificationIconResId();
	}

	public static int acceptedIcon() {
		return checkmarkIcon();
	}

	public static int pendingIcon() {
		return notificationIcon();
	}

	public static int markAccepted() {
		return checkmarkIcon();
	}

	public static int markNotAccepted() {
		return notificationIcon();
	}
}
