package com.utils;

public class RegexRule extends Rule {

    /**
     * Searched with find(), so a match anywhere in the input counts.
     */
    public String pattern;

    // When set, input containing a match of the pattern is rejected.
    public boolean inverted;
}
