/*
 * Builds a digit-only rule pair (minimum length 1 plus a digit regex) for a given activity, and
 * exposes baseYearOffset, the number of years since 1900, as a static constant.
 */
package com.garvolia.ui.util;

import android.support.v4.app.FragmentActivity;

import com.utils.MinRule;
import com.utils.RegexRule;
import com.utils.Rule;

import java.util.Calendar;

public class CreditAppFormUtil {

    private FragmentActivity activity;
    public static final int baseYearOffset;

    private final Rule[] rules;

    public CreditAppFormUtil(FragmentActivity myActivity) {
        MinRule nonEmpty = new MinRule();
        nonEmpty.minLength = 1;
        RegexRule isNumber = new RegexRule();
        isNumber.pattern = "[0-9]";
        rules = new Rule[]{nonEmpty, isNumber};
        activity = myActivity;
    }
    static {
        // Computed once at class load: loading in year 1900 + N gives N, which is one less than
        // CAValidationUtil's maxYearOffset computed at the same moment.
        baseYearOffset = Calendar.getInstance().get(Calendar.YEAR) - 1900;
    }
}
