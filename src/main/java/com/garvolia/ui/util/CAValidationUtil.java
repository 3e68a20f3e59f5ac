/*
 * Static checks for credit-application form input: names, email, digit strings, birth dates,
 * month/year expiry values, phone numbers, zip codes and a two-year elapsed test. Name, number and
 * phone checks build arrays of Rule objects and pass them with the input to Validator.validate.
 * The date checks compare against Calendar.getInstance() taken at call time. The only shared state
 * is maxYearOffset, which is computed once when the class loads. Null strings passed to the name,
 * number, phone or zip checks throw NullPointerException, because those methods call methods on
 * the input directly.
 */
package com.garvolia.ui.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.utils.MinRule;
import com.utils.PhoneRule;
import com.utils.RegexRule;
import com.utils.Rule;
import com.utils.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CAValidationUtil {

    /**
     * Years since 1900 plus one, fixed at class load; for example, loading in year 1900 + N gives
     * N + 1. A process that stays alive into a new year keeps the old value.
     */
    private static int maxYearOffset = Calendar.getInstance().get(Calendar.YEAR) - 1900 + 1;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CAValidationUtil() {}

    /**
     * Combines a MinRule with minimum length 2 and an inverted RegexRule whose character class
     * matches anything other than letters, digits, apostrophe, period, space and hyphen; the
     * verdict comes entirely from Validator.validate.
     */
    public static boolean isValidName(String name) {
        MinRule nonEmptyRule = new MinRule();
        nonEmptyRule.minLength = 2;
        RegexRule lettersRule = new RegexRule();
        lettersRule.pattern = "[^0-9A-Za-z'. -]";
        lettersRule.inverted = true;
        Rule[] rules = {nonEmptyRule, lettersRule};
        return Validator.validate(rules, name.toString());
    }

    /**
     * Uses Android's built-in email pattern with matches(), so the whole string must fit the
     * pattern, not just a substring.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Passes false, so an all-zero string such as "000" still counts as digits.
     */
    public static boolean isDigitsOnly(String input) {
        return isValidNumber(input, false);
    }

    /**
     * Non-digits are stripped before any check, so "1-2" is judged as "12" and "abc" as the empty
     * string. With shouldNotBeZero, any value that Integer.parseInt rejects returns false: the
     * empty string, or more than 2147483647 such as "9999999999". A value such as "000" parses to
     * 0 and also returns false.
     */
    public static boolean isValidNumber(String input, boolean shouldNotBeZero) {
        MinRule nonEmpty = new MinRule();
        nonEmpty.minLength = 1;
        RegexRule isNumber = new RegexRule();
        isNumber.pattern = "[0-9]";
        Rule[] rules = {nonEmpty, isNumber};
        input = input.replaceAll("[^0-9]", "");
        if (shouldNotBeZero) {
            try {
                if (Integer.parseInt(input) == 0) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return Validator.validate(rules, input);
    }

    /**
     * Parses month/day/year with slashes in the default locale; input that does not parse returns
     * false. The age must be at least 18 and below maxYearOffset.
     */
    public static boolean isValidBirthDate(String birthDate) {
        int minAge = 18;
        int birthYear, birthMonth, birthDay;
        if (TextUtils.isEmpty(birthDate)) {
            return false;
        }
        Calendar birthDateCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            birthDateCal.setTime(sdf.parse(birthDate));
        } catch (ParseException ex) {
            return false;
        }
        birthYear = birthDateCal.get(Calendar.YEAR);
        birthMonth = birthDateCal.get(Calendar.MONTH);
        birthDay = birthDateCal.get(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();

        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);

        // Starts from the difference in calendar years and subtracts one if this year's birthday
        // is still ahead. Example: born on month 5 day 20, 18 years ago, checked on month 5 day
        // 10: age 18, same month, 20 > 10, so age becomes 17 and the date is rejected.
        int age = todayYear - birthYear;

        if (birthMonth > todayMonth) {
            age--;
        } else if (birthMonth == todayMonth) {
            if (birthDay > today.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
        }
        if (age < minAge) {
            return false;
        }
        // Sets the upper bound: with maxYearOffset = N + 1, an age of N + 1 or more fails.
        if (age >= maxYearOffset) {
            return false;
        }
        return true;
    }

    /**
     * Expects exactly seven characters splitting on "/" into two parts, such as "MM/yyyy".
     * Non-numeric parts make Integer.parseInt throw NumberFormatException, which reaches the
     * caller.
     */
    public static boolean isValidExpiryDate(String expiry) {
        if (TextUtils.isEmpty(expiry)) {
            return false;
        }
        int month = 0, year = 0;
        if (expiry.length() != 7) {
            return false;
        }
        String[] dateStrList = expiry.split("/");
        if (dateStrList.length != 2) {
            return false;
        }
        month = Integer.parseInt(dateStrList[0]);
        year = Integer.parseInt(dateStrList[1]);
        Calendar expiryDate = Calendar.getInstance();
        expiryDate.set(Calendar.MONTH, month);
        expiryDate.set(Calendar.YEAR, year);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to compare with the 1-based month in the
        // input. Any year other than the current one passes this method.
        int currentMonth = today.get(Calendar.MONTH)  + 1;
        // Within the current year, a month later than the current one is rejected.
        if (year == today.get(Calendar.YEAR) && month > currentMonth) {
            return false;
        }
        return true;
    }


    /**
     * Returns true for an empty phone when canBeEmpty is set, whatever the rules said. Otherwise
     * both the rule check and a digit-count check must pass: after stripping non-digits, there
     * must be 10 or 11 digits, so "(xxx) xxx-xxxx" with ten digits passes the count.
     */
    public static boolean isValidPhone(String phone, boolean canBeEmpty) {
        MinRule phoneLength = new MinRule();
        phoneLength.minLength = 10;
        PhoneRule phoneRule = new PhoneRule();
        Rule[] rules = {phoneLength, phoneRule};
        boolean valid = Validator.validate(rules, phone.toString());
        boolean validPhoneLength = false;
        String phoneWithDigits = phone.toString();
        if (TextUtils.isEmpty(phoneWithDigits) && canBeEmpty) {
            return true;
        }
        phoneWithDigits = phoneWithDigits.replaceAll("[^0-9]", "");
        if (phoneWithDigits.length() == 11 || phoneWithDigits.length() == 10) {
            validPhoneLength = true;
        }
        return valid && validPhoneLength;
    }

    public static boolean isValidZipCode(String zipCode) {
        // Checks only the length, so any five characters pass, including letters.
        return zipCode.length() == 5;
    }

    /**
     * month is subtracted from the zero-based Calendar.MONTH, so months numbered 0 to 11 give an
     * exact count. Example: current month 3 of year Y against month 3 of year Y-2 gives 0 + 24 =
     * 24, so true; month 4 of year Y-2 gives 23, so false.
     */
    public static boolean hasTwoYearsElapsed(int month, int year) {
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentYear  = Calendar.getInstance().get(Calendar.YEAR);
        int monthsPassed = (currentMonth - month) + (currentYear - year)*12;
        if (monthsPassed >= 24) {
            return true;
        }
        return false;
    }
}
