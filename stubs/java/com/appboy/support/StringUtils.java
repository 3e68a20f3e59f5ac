// Stand-in for Appboy's com.appboy.support.StringUtils (Appboy Android SDK 2.x).
package com.appboy.support;

import java.util.Collection;

public final class StringUtils {
    private StringUtils() {
    }

    /** The items' string forms, separated by the delimiter ("" for an empty or null collection). */
    public static String join(Collection<?> collection, String delimiter) {
        if (collection == null) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (Object item : collection) {
            if (joined.length() > 0) {
                joined.append(delimiter);
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
