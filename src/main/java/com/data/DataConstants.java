package com.data;

/**
 * Keys of preferences, intent extras and fragment arguments, and the dealer search radii (miles).
 * Where one value is written under one name and read under another, both names hold the same key.
 */
public class DataConstants {

    // Account preferences (file com.garvolia.sharedpreferences.account)
    public static final String APP_SUBMITTED = "com.garvolia.appsubmitted";
    public static final String CAR_MAKE_KEY = "com.garvolia.sharedpreferences.account.carmake";
    public static final String DEALER_IDS = "com.garvolia.sharedpreferences.account.dealerids";
    public static final String USE_FILTER = "com.garvolia.sharedpreferences.account.usefilter";
    public static final String EXTERNAL_LEAD_ID_KEY = "com.garvolia.sharedpreferences.account.externalleadid";
    public static final String KEY_ACCEPTED_ONE_PROGRAM = "com.garvolia.sharedpreferences.account.acceptedoneprogram";
    public static final String KEY_AUTO_ENROLLED_PROGRAM = "com.garvolia.sharedpreferences.account.autoenrolledprogram";
    public static final String KEY_SHOW_RATE = "com.garvolia.sharedpreferences.account.showrate";

    // The user's location, written by GeoCoderUtil and read by the car and inventory screens
    public static final String PREF_LATITUDE = "com.garvolia.sharedpreferences.account.latitude";
    public static final String PREF_LONGITUDE = "com.garvolia.sharedpreferences.account.longitude";
    public static final String PREF_LOCATION_TEXT = "com.garvolia.sharedpreferences.account.locationtext";
    public static final String KEY_LATITUDE = PREF_LATITUDE;
    public static final String KEY_LONGITUDE = PREF_LONGITUDE;
    public static final String USER_LATITUDE = PREF_LATITUDE;
    public static final String USER_LONGITUDE = PREF_LONGITUDE;
    public static final String CURRENT_LOCATION = PREF_LOCATION_TEXT;

    // Contact details entered for an e-price request; cleared once the credit application holds a name
    public static final String KEY_FIRST_NAME = "com.garvolia.sharedpreferences.account.firstname";
    public static final String KEY_LAST_NAME = "com.garvolia.sharedpreferences.account.lastname";
    public static final String KEY_CELL_PHONE = "com.garvolia.sharedpreferences.account.cellphone";
    public static final String PREF_KEY_1 = KEY_FIRST_NAME;
    public static final String PREF_KEY_2 = KEY_LAST_NAME;
    public static final String PREF_KEY_3 = KEY_CELL_PHONE;

    // App rating
    public static final String PREF_RATING_PROMPTED = "com.garvolia.sharedpreferences.account.ratingprompted";
    public static final String PREF_RATING_ANSWERED = "com.garvolia.sharedpreferences.account.ratinganswered";
    public static final String PREF_RATED_VERSION_PREFIX = "com.garvolia.sharedpreferences.account.ratedversion_";

    // Secure preferences (file com.garvolia.sharedpreferences.secure)
    public static final String NEXT_STEPS_REQUEST_KEY = "NEXT_STEPS_REQUEST";

    // Intent extras and fragment arguments
    public static final String CREDIT_APP_OVERVIEW_KEY = "CREDIT_APP_OVERVIEW";
    public static final String CREDIT_APP_OVERVIEW_EXTRA = CREDIT_APP_OVERVIEW_KEY;
    public static final String INVENTORY_OPTIONS = "INVENTORY_OPTIONS";
    public static final String MORE_INFO_OPTIONS = INVENTORY_OPTIONS;
    public static final String EXTRA_CAR_MAKE = "carMakeObject";
    public static final String EXTRA_FLOW_MODE = "EXTRA_FLOW_MODE";
    public static final String EXTRA_NEXT_BUTTON_TEXT = "EXTRA_NEXT_BUTTON_TEXT";
    public static final String EXTRA_BACK_TO_HOME = "EXTRA_BACK_TO_HOME";
    public static final String SHOW_HEADER = "SHOW_HEADER";
    public static final String KEY_SUPPRESS_EXPIRED_DIALOG = "KEY_SUPPRESS_EXPIRED_DIALOG";
    public static final String ᐝॱ = "OTHER_INCOME_FREQUENCY";

    // Dealer search radii in miles: the narrower one without a make, the wider one with a make
    public static final double DEFAULT_SEARCH_RADIUS = 25;
    public static final double MAKE_SEARCH_RADIUS = 100;
    public static final double NO_MAKE_FILTER = DEFAULT_SEARCH_RADIUS;
    public static final double MAKE_FILTER = MAKE_SEARCH_RADIUS;
    public static final double START_SEARCH_RADIUS = DEFAULT_SEARCH_RADIUS;
    public static final double END_SEARCH_RADIUS = MAKE_SEARCH_RADIUS;
}
