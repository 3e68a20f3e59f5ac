package com.garvolia.ui.fragments.pickers;

/**
 * The US states, the District of Columbia and Puerto Rico, each with its full name and its
 * two-letter postal code. The state pickers list the codes, and the lookups convert between a
 * name and its code; both ignore case and surrounding spaces.
 */
public class UsStateList {

    private static final String[][] STATES = new String[][]{
            {"Alabama", "AL"},
            {"Alaska", "AK"},
            {"Arizona", "AZ"},
            {"Arkansas", "AR"},
            {"California", "CA"},
            {"Colorado", "CO"},
            {"Connecticut", "CT"},
            {"Delaware", "DE"},
            {"District of Columbia", "DC"},
            {"Florida", "FL"},
            {"Georgia", "GA"},
            {"Hawaii", "HI"},
            {"Idaho", "ID"},
            {"Illinois", "IL"},
            {"Indiana", "IN"},
            {"Iowa", "IA"},
            {"Kansas", "KS"},
            {"Kentucky", "KY"},
            {"Louisiana", "LA"},
            {"Maine", "ME"},
            {"Maryland", "MD"},
            {"Massachusetts", "MA"},
            {"Michigan", "MI"},
            {"Minnesota", "MN"},
            {"Mississippi", "MS"},
            {"Missouri", "MO"},
            {"Montana", "MT"},
            {"Nebraska", "NE"},
            {"Nevada", "NV"},
            {"New Hampshire", "NH"},
            {"New Jersey", "NJ"},
            {"New Mexico", "NM"},
            {"New York", "NY"},
            {"North Carolina", "NC"},
            {"North Dakota", "ND"},
            {"Ohio", "OH"},
            {"Oklahoma", "OK"},
            {"Oregon", "OR"},
            {"Pennsylvania", "PA"},
            {"Puerto Rico", "PR"},
            {"Rhode Island", "RI"},
            {"South Carolina", "SC"},
            {"South Dakota", "SD"},
            {"Tennessee", "TN"},
            {"Texas", "TX"},
            {"Utah", "UT"},
            {"Vermont", "VT"},
            {"Virginia", "VA"},
            {"Washington", "WA"},
            {"West Virginia", "WV"},
            {"Wisconsin", "WI"},
            {"Wyoming", "WY"}
    };

    private UsStateList() {
    }

    /**
     * The two-letter codes in alphabetical order of the state names, as the state pickers show
     * them and as the address forms store them.
     */
    public static String[] getStates() {
        String[] codes = new String[STATES.length];
        for (int i = 0; i < STATES.length; i++) {
            codes[i] = STATES[i][1];
        }
        return codes;
    }

    /**
     * The full name for a two-letter code, for example "California" for "CA"; null when the code
     * is not a known state.
     */
    public static String getStateName(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        for (String[] state : STATES) {
            if (state[1].equalsIgnoreCase(trimmed)) {
                return state[0];
            }
        }
        return null;
    }

    /**
     * The two-letter code for a state given by its full name, for example "CA" for "California".
     * A value that already is a code comes back as that code in upper case. Anything else, such as
     * a foreign region, comes back unchanged, and null stays null.
     */
    public static String getStateAbbreviation(String state) {
        if (state == null) {
            return null;
        }
        String trimmed = state.trim();
        for (String[] entry : STATES) {
            if (entry[0].equalsIgnoreCase(trimmed) || entry[1].equalsIgnoreCase(trimmed)) {
                return entry[1];
            }
        }
        return state;
    }
}
