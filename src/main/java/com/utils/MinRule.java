/*
 * Validator fails trimmed input shorter than minLength.
 */
package com.utils;

public class MinRule extends Rule {

    public int minLength;
}
