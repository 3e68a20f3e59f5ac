package com.data;

/**
 * Firebase Remote Config keys (their defaults are in res/xml/remote_config_defaults.xml), and the
 * extra that the splash screen hands on to the home screen.
 */
public class RemoteConfigConstants {

    /**
     * The splash screen keeps the fetched value in the account preferences under the same key.
     */
    public static final String SAVE_AMOUNT = "save_amount";

    public static final String ENABLE_PARTIAL_SAVING = "enable_partial_saving";

    /**
     * The flag FirebaseConfig reads: partial saving, which debug builds may override.
     */
    public static final String FLAG_KEY = ENABLE_PARTIAL_SAVING;

    public static final String PENDING_EXTRA_KEY = "pending_extra";
}
