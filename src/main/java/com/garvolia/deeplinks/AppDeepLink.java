package com.garvolia.deeplinks;

/**
 * This annotation accepts one or more deep links.
 */
public @interface AppDeepLink {

    /**
     * @return URI(s) that will trigger the deep link.
     */
    String[] value();
}
