package com.utils;

// Rule that accepts a 10-digit telephone number.
public class PhoneRule extends Rule {

}
