package com.utils;

// Rule that only accepts empty input.
public class LengthRule extends Rule {
}
