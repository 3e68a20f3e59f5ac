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

	// Features of the dealer flavor.

	public static boolean isPreApprovalFlavor() {
		return isDealerFlavor();
	}

	public static boolean useNativeNextSteps() {
		return isDealerFlavor();
	}

	// The blank flavor pair offers a single lender; every other flavor matches several.

	public static boolean isMultipleLendersEnabled() {
		return !isBlankFlavorPair();
	}

	// Features of flavors other than this one (their names are not in these sources).

	public static boolean isAlternateCarFlow() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean requiresESignConsent() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean showsMsrpInfo() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean usesShortDisclosures() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isVciEnabled() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isMsrpDetailsEnabled() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isMsrpLabelEnabled() {
		return "lakeshore".equalsIgnoreCase("");
	}

	public static boolean isImageLoadingDisabled() {
		return "lakeshore".equalsIgnoreCase("");
	}
}
