/*
 * String constants for application type, residence type, employment type and status codes, plus
 * one long polling period.
 */
package com.domain.model.creditapplication;

public class CreditAppConstants {

    public static final String APPLICATION_INDIVIDUAL = "SINGLE";
    public static final String APPLICATION_CO_APPLICANT = "JOINT";
    public static final String RESIDENCE_TYPE_OWN = "OWN";
    public static final String RESIDENCE_TYPE_RENT = "RENT";
    public static final String RESIDENCE_TYPE_LIVE_WITH_PARENTS = "LIVE_WITH_PARENTS";

    /**
     * Employment values are mixed-case and hyphenated, unlike the upper-case codes around them, so
     * any exact string comparison must use them as written.
     */
    public static final String EMPLOYMENT_TYPE_FULL_TIME = "Full-Time";
    public static final String EMPLOYMENT_TYPE_PART_TIME = "Part-Time";
    public static final String EMPLOYMENT_TYPE_OTHER = "Other";
    public static final String EMPLOYMENT_TYPE_RETIRED = "Retired";



    public static final String FAILURE = "FAILURE";
    public static final String SUCCESS = "SUCCESS";

    public static final String RECEIVED = "RECEIVED";
    public static final String FAILED = "FAILED";
    public static final String IN_PROGRESS = "IN_PROGRESS";
    /**
     * This is the only constant that is not a String; it is a long, and the class states no unit
     * for it.
     */
    public static final long POLLING_PERIOD = 3000;
    public static final String EXPIRED = "EXPIRED";
    public static final String COMPLETED = "COMPLETED";
    public static final String BLOCKED = "BLOCKED";
}
