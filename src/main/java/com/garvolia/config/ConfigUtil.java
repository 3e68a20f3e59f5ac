package com.garvolia.config;

public final class ConfigUtil {
	private ConfigUtil() {}

	public static boolean isBlankFlavorA() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isPrimaryBrandFlavor() {
		return "lakeshore".equalsIgnoreCase("northwind");
	}

	public static boolean isDealerFlavor() {
		return "lakeshore".equalsIgnoreCase("lakeshore");
	}

	public static boolean isBlankFlavorB() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isBlankFlavorC() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isBlankFlavorPair() {
		return "lakeshore".equalsIgnoreCase("") || "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isBlankFlavorD() {
		return "lakeshore".equalsIgnoreCase("");
	}
}
