package com.garvolia.deeplinks;

/**
 * Designates the web deep link paths for the annotated element.
 */
public @interface WebDeepLink {
    /**
     * Each entry is one web path; an element may carry several.
     */
    String[] value();
}
