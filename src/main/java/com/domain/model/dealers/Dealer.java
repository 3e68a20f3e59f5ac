/*
 * A read-only dealer record with nested address and opening-hours types. It exposes getters only,
 * so all values come from the deserialised response. Location is given both as latitude and
 * longitude and as a precomputed distance. The address and hours are nested objects and are null
 * when the response omits them.
 */
package com.domain.model.dealers;

/**
 * A dealer found by the dealer search, or the dealer of an inventory vehicle; distance is in
 * miles from the searched point.
 */
public class Dealer {

    /**
     * A numeric id and a string code both identify the dealer; FutureCustomers and
     * ServiceCheckRepository.fetchServiceCheck each take both.
     */
    private Long dealerId;
    private String dealerCode;
    private String dealerName;
    private String dealerEmail;
    private String phoneNumber;
    private String websiteUrl;
    private String dealerImage;
    private String dealerMapIconPath;
    /**
     * The coordinates are boxed, so a dealer without them yields null; callers that unbox them
     * must check first.
     */
    private Double latitude;
    private Double longitude;
    /**
     * A primitive, unlike the coordinates. When the response carries no distance it reads 0.0,
     * which looks the same as a dealer at the searched point.
     */
    private double distance;
    private DealerAddress dealerAddress;
    private OperationalHours operationalHours;

    public Long getDealerId() {
        return dealerId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerEmail() {
        return dealerEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getDealerImage() {
        return dealerImage;
    }

    public String getDealerMapIconPath() {
        return dealerMapIconPath;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public DealerAddress getDealerAddress() {
        return dealerAddress;
    }

    public OperationalHours getOperationalHours() {
        return operationalHours;
    }

    /**
     * Differs from DealerDTO.DealerAddress: the state comes both as a code and a full name, and
     * the ZIP is under zipCode instead of zip.
     */
    public static class DealerAddress {

        private String address1;
        private String city;
        private String stateCode;
        private String stateName;
        private String zipCode;

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * Opening hours as display text, one per weekday.
     */
    public static class OperationalHours {

        /**
         * Nothing here parses opening or closing times, and a day missing from the response reads
         * null.
         */
        private String sundayHours;
        private String mondayHours;
        private String tuesdayHours;
        private String wednesdayHours;
        private String thursdayHours;
        private String fridayHours;
        private String saturdayHours;

        public String getSundayHours() {
            return sundayHours;
        }

        public String getMondayHours() {
            return mondayHours;
        }

        public String getTuesdayHours() {
            return tuesdayHours;
        }

        public String getWednesdayHours() {
            return wednesdayHours;
        }

        public String getThursdayHours() {
            return thursdayHours;
        }

        public String getFridayHours() {
            return fridayHours;
        }

        public String getSaturdayHours() {
            return saturdayHours;
        }
    }
}
