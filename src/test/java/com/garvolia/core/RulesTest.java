/*
 * Checks the credit-application validators with inputs at their edges: birth dates counted from
 * today, phone, ZIP and amount formats, and the two-year threshold for a previous address.
 */
package com.garvolia.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvolia.ui.util.CAValidationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The rules the credit-application forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a date relative to today in the US month/day/year form; adding days after years lets
     * a test land one day past a birthday.
     */
    private static String yearsAgo(int years, int plusDays) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -years);
        date.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date.getTime());
    }

    @Test
    public void birthDateMustBeAnAdultsInMonthDayYear() {
        assertTrue(CAValidationUtil.isValidBirthDate(yearsAgo(18, 0)));
        // Born one day later than exactly 18 years ago, so 18 is reached tomorrow and the date is
        // refused.
        assertFalse(CAValidationUtil.isValidBirthDate(yearsAgo(18, 1)));   // 18 tomorrow
        // The age range also has an upper bound: 130 years is refused.
        assertFalse(CAValidationUtil.isValidBirthDate(yearsAgo(130, 0)));
        // An ISO date is refused, since only MM/dd/yyyy is accepted.
        assertFalse(CAValidationUtil.isValidBirthDate("1980-05-17"));
        assertFalse(CAValidationUtil.isValidBirthDate(""));
    }

    @Test
    public void contactFieldsPhoneZipAndAmounts() {
        assertTrue(CAValidationUtil.isValidPhone("1 (949) 555-0100", false));
        assertFalse(CAValidationUtil.isValidPhone("(949) 555-010", false));
        // The flag marks the phone optional: empty passes when optional and fails when required.
        assertTrue(CAValidationUtil.isValidPhone("", true));
        assertFalse(CAValidationUtil.isValidPhone("", false));
        assertTrue(CAValidationUtil.isValidZipCode("92618"));
        assertFalse(CAValidationUtil.isValidZipCode("9261"));
        assertTrue(CAValidationUtil.isValidNumber("$1,250", true));
        // The flag demands a positive amount: 0 fails with it and passes without; dollar signs and
        // thousands separators are accepted.
        assertFalse(CAValidationUtil.isValidNumber("0", true));
        assertTrue(CAValidationUtil.isValidNumber("0", false));
    }

    @Test
    public void previousAddressIsAskedUntilTwoYearsHavePassed() {
        Calendar now = Calendar.getInstance();
        // The same month two years back counts as elapsed, one year back does not; both pass
        // Calendar's zero-based month unchanged.
        assertTrue(CAValidationUtil.hasTwoYearsElapsed(now.get(Calendar.MONTH), now.get(Calendar.YEAR) - 2));
        assertFalse(CAValidationUtil.hasTwoYearsElapsed(now.get(Calendar.MONTH), now.get(Calendar.YEAR) - 1));
    }
}
