package com.garvolia;

import com.garvolia.common.CommonBuildConstants;

/**
 * Build values of this app: the settings and keys of the outside services it reports to
 * (attribution, analytics, push, support, sign-in). The keys are placeholders; the support desk
 * takes the base URL setting. The values hidden in
 * {@link CommonBuildConstants} stay there and are reached through this class as well.
 */
public class BuildConstants extends CommonBuildConstants {

	/**
	 * Name of this build; sent to the backend as its X-API-KEY header.
	 */
	public static String getBuildName() {
		return "garvolia";
	}

	/**
	 * X-API-KEY header of the web pages the backend serves; the same key as the REST calls.
	 */
	public static String getApiKey() {
		return getBuildName();
	}

	/**
	 * Empty: Adjust then reports a missing app token and stays off.
	 */
	public static String getAdjustAppToken() {
		return "";
	}

	public static String getMixpanelReleaseToken() {
		return "mixpanel-release-token";
	}

	public static String getMixpanelDevToken() {
		return "mixpanel-dev-token";
	}

	public static String getMixpanelDebugToken() {
		return "mixpanel-debug-token";
	}

	public static String getAppboyReleaseApiKey() {
		return "appboy-release-api-key";
	}

	public static String getAppboyDevApiKey() {
		return "appboy-dev-api-key";
	}

	/**
	 * The support desk lives beside the backend, at the base URL setting.
	 */
	public static String getZendeskUrl() {
		return getReleaseBaseUrl();
	}

	public static String getZendeskAppId() {
		return "zendesk-app-id";
	}

	public static String getZendeskClientId() {
		return "zendesk-client-id";
	}

	public static String getLinkedInClientId() {
		return "linkedin-client-id";
	}

	public static String getLinkedInClientSecret() {
		return "linkedin-client-secret";
	}
}
