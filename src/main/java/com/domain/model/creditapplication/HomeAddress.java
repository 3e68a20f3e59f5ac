/*
 * Holds a street address with two lines, city, state, postal code, and move-in and move-out dates,
 * each with a getter and setter and mapped to the annotated JSON keys. Applicant uses it for
 * current and previous homes, and DealerDetails uses it for a dealer's address.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * A street address with move-in and move-out dates (MM-01-YYYY); also used as a dealer's address.
 */
public class HomeAddress {

    @SerializedName("address1")
    private String address1;
    /**
     * The second address line. Like every field here, it stays null when never set.
     */
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    /**
     * The JSON key is zipcode, unlike the zip key of Dealer.DealerAddress.
     */
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("moveInDate")
    private String moveInDate;
    /**
     * The move-out date is stored separately from the move-in date, and nothing here checks their
     * order or format.
     */
    @SerializedName("moveOutDate")
    private String moveOutDate;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMoveInDate() {
        return moveInDate;
    }

    public void setMoveInDate(String moveInDate) {
        this.moveInDate = moveInDate;
    }

    public String getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(String moveOutDate) {
        this.moveOutDate = moveOutDate;
    }
}
