package com.garvolia;

/**
 * Build values the code reads. The app is built as the release build type only, the same value
 * the sources fold into their {@code "release".equalsIgnoreCase(...)} checks.
 */
public final class BuildConfig {
	public static final String BUILD_TYPE = "release";

	private BuildConfig() {
	}
}
