/*
 * Unit tests for Validator.validate, which takes an array of rules and one input string and
 * answers whether the input passes. The cases expect every rule to count: a plain pattern must be
 * found in the input, an inverted pattern must not be, and a failure stays a failure whatever
 * rules follow. Null input is expected to throw NullPointerException.
 */
package com.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The field rules that the credit-application forms rest on, combined as CAValidationUtil combines them. */
public class ValidatorTest {

    private static MinRule min(int length) {
        MinRule rule = new MinRule();
        rule.minLength = length;
        return rule;
    }

    private static RegexRule regex(String pattern, boolean inverted) {
        RegexRule rule = new RegexRule();
        rule.pattern = pattern;
        rule.inverted = inverted;
        return rule;
    }

    @Test
    public void nameNeedsTwoCharactersAndNoForbiddenOnes() {
        // The character class matches anything other than letters, digits, apostrophe, dot, space
        // and hyphen; inverted, a single such character (the "!" in "John!") fails the name.
        Rule[] name = {min(2), regex("[^0-9A-Za-z'. -]", true)};
        assertTrue(Validator.validate(name, " O'Neil-Smith Jr. "));
        // This input is three characters long counting its spaces, yet it is expected to fail
        // min(2): the length is taken after the surrounding spaces are dropped, leaving "J", which
        // is 1.
        assertFalse(Validator.validate(name, " J "));
        assertFalse(Validator.validate(name, "John!"));
    }

    @Test
    public void aFailedRuleIsNotUndoneByALaterRegexOrPhoneRule() {
        assertFalse(Validator.validate(new Rule[]{min(1), regex("[0-9]", false)}, ""));
        assertTrue(Validator.validate(new Rule[]{min(1), regex("[0-9]", false)}, "1000"));
        assertFalse(Validator.validate(new Rule[]{new LengthRule(), new PhoneRule()}, "(949) 555-0100"));
    }

    @Test
    public void everyRuleIsReadAndAPlainPatternMustBeFound() {
        assertTrue(Validator.validate(new Rule[]{min(2)}, "ab"));
        assertFalse(Validator.validate(new Rule[]{min(1), regex("[0-9]", false), regex("x", true)}, "1x"));
        assertFalse(Validator.validate(new Rule[]{min(1), regex("[0-9]", false)}, "abc"));
    }

    @Test
    public void lengthRuleAcceptsOnlyEmptyInput() {
        assertTrue(Validator.validate(new Rule[]{new LengthRule(), new LengthRule()}, "   "));
        assertFalse(Validator.validate(new Rule[]{new LengthRule(), new LengthRule()}, "x"));
    }

    @Test(expected = NullPointerException.class)
    public void nullInputThrows() {
        Validator.validate(new Rule[]{min(1), new PhoneRule()}, null);
    }
}
