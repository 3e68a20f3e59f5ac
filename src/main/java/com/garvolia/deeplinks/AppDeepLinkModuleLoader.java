package com.garvolia.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppDeepLinkModuleLoader implements Parser {

	private static long xorKey = 4478022269116216975L;
	private static char[] encoded = {};
	private static int entryState = 0;
	private static int loopState = 1;
	private static List<DeepLinkEntry> deepLinkEntries;

	static {
		deepLinkEntries = Collections.unmodifiableList(Arrays.asList(
		entry(decode(0, '\ufdde', 51).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(51, '\u1f8a', 47).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(98, '\0', 44).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(142, '\u3657', 45).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(187, '\0', 48).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(235, '\0', 49).intern(), DeepLinkEntry.Type.CLASS, LoginActivity.class, null),
		entry(decode(284, '\0', 33).intern(), DeepLinkEntry.Type.CLASS, MainActivity.class, null),
		entry(decode(317, '\u75d6', 29).intern(), DeepLinkEntry.Type.CLASS, MainActivity.class, null),
		new DeepLinkEntry("fjdrive://home", DeepLinkEntry.Type.CLASS, MainActivity.class, null),
		entry(decode(346, '\u4928', 38).intern(), DeepLinkEntry.Type.CLASS, SelectMakeActivity.class, null),
		entry(decode(384, '\0', 34).intern(), DeepLinkEntry.Type.CLASS, SelectMakeActivity.class, null),
		new DeepLinkEntry("fjdrive:///vehicles", DeepLinkEntry.Type.CLASS, SelectMakeActivity.class, null),
		entry(decode(418, '\0', 36).intern(), DeepLinkEntry.Type.CLASS, LenderMatchActivity.class, null),
		entry(decode(454, '\0', 32).intern(), DeepLinkEntry.Type.CLASS, LenderMatchActivity.class, null),
		new DeepLinkEntry("fjdrive:///offers", DeepLinkEntry.Type.CLASS, LenderMatchActivity.class, null),
		new DeepLinkEntry("fjdrive:///resetPassword/{token}", DeepLinkEntry.Type.CLASS, LoginActivity.class, null)
		));
	}

	// An entry whose URI decodes to nothing (empty table) is left out as null.
	private static DeepLinkEntry entry(final String uri, final DeepLinkEntry.Type type, final Class<?> activityClass, final String method) {
		return uri.isEmpty() ? null : new DeepLinkEntry(uri, type, activityClass, method);
	}

	@Override
	public DeepLinkEntry parseUri(final String url) {
		for (DeepLinkEntry entry : deepLinkEntries) {
			if (entry != null && entry.matches(url)) {
				return entry;
			}
		}
		return null;
	}

	// Decodes a string from the encoded table with a position-dependent XOR key.
	private static String decode(final int start, final char key, final int len) {
		if (encoded.length == 0) return "";
		final char[] buf = new char[len];
		int i = 0;
		entryState = (loopState + 105) % 128;
		while (i < len) {
			buf[i] = (char) (int) (encoded[start + i] ^ i * xorKey ^ key);
			i++;
			loopState = (entryState + 77) % 128;
		}
		return new String(buf);
	}
}
