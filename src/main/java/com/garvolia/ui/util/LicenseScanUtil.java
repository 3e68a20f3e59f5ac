package com.garvolia.ui.util;

import java.util.HashMap;

/**
 * Holds scan results in an untyped map that starts empty.
 */
public class LicenseScanUtil {
    public HashMap results;
    public LicenseScanUtil() {
        results = new HashMap();
    }
}
