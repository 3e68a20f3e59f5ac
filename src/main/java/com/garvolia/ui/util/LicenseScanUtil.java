package com.garvolia.ui.util;

import java.util.HashMap;

/**
 * Holds the fields of a scanned licence (keyed by their AAMVA codes) in an untyped map that starts
 * empty.
 */
public class LicenseScanUtil {
    public HashMap scannedFields;
    public LicenseScanUtil() {
        scannedFields = new HashMap();
    }
}
