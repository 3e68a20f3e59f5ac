/*
 * Compares a dash-separated month-day-year string with the current date from Calendar.
 */
package com.utils;

import java.util.Calendar;

public class Util {
    // Takes a date as MM-dd-yyyy; true when it lies before today or is not made of three parts.
    public static boolean isNotFutureDate(String date) {

        // A null date throws NullPointerException, and a non-numeric part throws
        // NumberFormatException at parseInt below.
        String[] dateParts = date.split("-");
        if (dateParts.length == 3) {
            Calendar calendarInstance =
                    Calendar.getInstance();
            int currentYear = calendarInstance.get(Calendar
                    .YEAR);
            // Calendar.MONTH counts from 0, hence the currentMonth + 1 comparisons; a part "3"
            // matches when Calendar reports 2.
            int currentMonth = calendarInstance.get(Calendar
                    .MONTH);
            int currentDay = calendarInstance.get(Calendar
                    .DAY_OF_MONTH);
            // The year decides first; month and day are consulted only when the year equals the
            // current one.
            if (Integer.parseInt(dateParts[2]) > currentYear) {
                return false;
            } else if (Integer.parseInt(dateParts[2]) ==
                    currentYear && Integer.parseInt(dateParts[0]) > currentMonth + 1) {
                return false;
            } else if (Integer.parseInt(dateParts[2]) ==
                    currentYear && Integer.parseInt(dateParts[0]) == currentMonth + 1 && Integer.parseInt(dateParts[1]) >= currentDay) {
                // A day equal to today also returns false, so only strictly earlier dates pass.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
