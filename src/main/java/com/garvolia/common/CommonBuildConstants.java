package com.garvolia.common;

public class CommonBuildConstants {
	private static long key = -518328000304962485L;

	private static char[] data = {
	};

	public static String getDecodedString1() {
		return decode(0, '\0', 36).intern();
	}

	public static String getDecodedString2() {
		return decode(36, '\uae57', 39).intern();
	}

	public static String getDecodedString3() {
		return decode(75, '\uc964', 31).intern();
	}

	public static String getDecodedString4() {
		return decode(106, '\u6dcf', 34).intern();
	}

	public static String getDecodedString5() {
		return decode(140, '\uf736', 39).intern();
	}

	public static String getDecodedString6() {
		return decode(179, '\0', 42).intern();
	}

	public static String getDecodedString7() {
		return decode(221, '\udae9', 39).intern();
	}

	// XOR-decodes a slice of the data table into a string.
	private static String decode(int start, char endCustomCharacter, int length) {
		// An empty table decodes to the empty string.
		if (data.length == 0) {
			return "";
		}
		char result[] = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = ((char) (data[(start + i)] ^ i * key ^ endCustomCharacter));
		}
		return new String(result);
	}

	public static String getDecodedString10() {
		return decode(260, '\u8f52', 42).intern();
	}

	// Picks the value that belongs to the current build type.
	public static String getBuildVariantString() {
		switch ("release".hashCode()) {
			case -318354310:
				if ("release".equals("preprod")) {
					return decode(260, '\u8f52', 42).intern();
				}
			case 95458899:
				if ("release".equals("debug")) {
					return decode(179, '\0', 42).intern();
				}
			case 1090594823:
				if ("release".equals("release")) {
					return getDecodedString4();
				}
			default:
				return decode(179, '\0', 42).intern();
		}
	}

	public static String getDecodedString8() {
		return decode(302, '\0', 12).intern();
	}

	public static String getDecodedString9() {
		return decode(314, '\0', 20).intern();
	}

	/**
	 * The backend's base URL: Java system property garvolia.baseUrl, by default the replacement
	 * server on this machine. Every build type and the fallback use it.
	 */
	public static String getReleaseBaseUrl() {
		return System.getProperty("garvolia.baseUrl", "http://127.0.0.1:8089/");
	}

	public static String getReleaseFallbackUrl() {
		return getReleaseBaseUrl();
	}

	public static String getPreprodBaseUrl() {
		return getReleaseBaseUrl();
	}

	public static String getPreprodFallbackUrl() {
		return getReleaseBaseUrl();
	}

	public static String getDevBaseUrl() {
		return getReleaseBaseUrl();
	}

	public static String getDevFallbackUrl() {
		return getReleaseBaseUrl();
	}

	/**
	 * Images are served below the base URL: {@code <base>images/<size>/<path>}.
	 */
	public static String getImageBaseUrl() {
		return getReleaseBaseUrl() + "images/";
	}

	/**
	 * The alternate (dealer) image domain is the base URL's image path as well.
	 */
	public static String getAlternateImageBaseUrl() {
		return getImageBaseUrl();
	}
}
