package com.domain.model.dealers;

/**
 * A dealer as summarised in credit-application history and in inventory lists; distance is in
 * miles and set only in inventory lists.
 */
public class DealerDTO {

    private String dealerName;
    private Double distance;
    private DealerAddress dealerAddress;

    public String getDealerName() {
        return dealerName;
    }

    public Double getDistance() {
        return distance;
    }

    public DealerAddress getDealerAddress() {
        return dealerAddress;
    }

    public static class DealerAddress {

        private String address1;
        private String city;
        private String state;
        private String zip;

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
    }
}
