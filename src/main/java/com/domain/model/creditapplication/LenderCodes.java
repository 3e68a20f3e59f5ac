/*
 * Collects fixed lender code strings as public static final constants, each pairing a readable
 * name with a short code. As compile-time constants, they are inlined into the classes that read
 * them, so a changed value takes effect there only after those classes are recompiled.
 */
package com.domain.model.creditapplication;

public class LenderCodes {
    public static final String AG_DEMO = "AG_DEMO";
    public static final String FIRST_INVESTORS = "FIFS";
    public static final String AUDI_FINANCIAL = "AFS";
    public static final String CAR_FINANCE = "CF";
    public static final String KIA = "KMF";
    public static final String HYUNDAI = "HMF";
    public static final String GENESIS = "GF";
    public static final String LIGHT_STREAM = "LS";
    public static final String MBFS = "MBFS";
    public static final String GLOBAL_LENDING_SERVICES = "GLS";
    public static final String ROAD_LOANS = "RL";
    public static final String VOLKSWAGEN_CREDIT = "VWC";
    public static final String SPRING_BOARD = "SPR";
    public static final String US_BANK = "USB";
    public static final String WESTLAKE = "WL";
}
