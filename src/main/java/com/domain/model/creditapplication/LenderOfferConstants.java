/*
 * Names the offer status strings as constants so comparisons use one spelling. The value of
 * COUNTER_OFFER has no underscore.
 */
package com.domain.model.creditapplication;

public class LenderOfferConstants {
    public static final String WITHDRAWN = "WITHDRAWN";
    public static final String APPROVED = "APPROVED";
    public static final String CONDITIONAL = "CONDITIONAL";
    public static final String DECLINED = "DECLINED";
    public static final String PENDING = "PENDING";
    public static final String RQST = "RQST";
    public static final String COUNTER_OFFER = "COUNTEROFFER";
}
