/*
 * Empty base type; Validator tells rules apart only through instanceof checks.
 */
package com.utils;

public class Rule {
}
