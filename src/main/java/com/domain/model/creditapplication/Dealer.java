/*
 * Read-only dealer data from a lender-match status: a name, coordinates and a nested address. It
 * has getters only, so its values come from JSON under the annotated keys.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The dealer of a lender-match status.
 */
public class Dealer {

    @SerializedName("dealerName")
    private String dealerName;
    /**
     * Boxed Doubles, so missing coordinates read as null, and unboxing them to double without a
     * check throws NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("dealerAddress")
    private DealerAddress dealerAddress;

    public String getDealerName() {
        return dealerName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public DealerAddress getDealerAddress() {
        return dealerAddress;
    }

    /**
     * The postal-code key here is zip, while HomeAddress uses zipcode, so JSON for one address
     * type does not fill the other's postal code.
     */
    public static class DealerAddress {

        @SerializedName("address1")
        private String address1;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        @SerializedName("zip")
        private String zip;
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZip() {
            return zip;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
