/*
 * A mutable holder filled field by field from the residence form. All fields are String or Long
 * and start as null, so any value not set reads null.
 */
package com.domain.model.creditapplication;

/**
 * A residence as entered in the credit-application form: status is the label shown, statusMapped
 * the value sent (RENT, OWN, LIVE_WITH_PARENTS), payment the monthly rent or mortgage.
 */
public class ResidenceInformation {

    /**
     * The two address lines are kept apart; addressLine2 may stay null when the form has no second
     * line.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Both dates are kept as text. This class does no parsing or format check, so any string is
     * accepted.
     */
    private String moveInDate;
    private String moveOutDate;
    private String status;
    private String statusMapped;
    /**
     * Boxed so that a missing payment stays null rather than 0; unboxing a null value throws, so
     * callers must check it first.
     */
    private Long payment;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Country can be set but has no getter here, so code using this class cannot read it back
     * through an accessor.
     */
    public void setCountry(String country) {
        this.country = country;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMapped() {
        return statusMapped;
    }

    public void setStatusMapped(String statusMapped) {
        this.statusMapped = statusMapped;
    }

    public Long getPayment() {
        return payment;
    }

    public void setPayment(Long payment) {
        this.payment = payment;
    }
}
