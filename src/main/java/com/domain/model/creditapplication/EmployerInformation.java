/*
 * Holds one employer entry of an applicant, mapped field by field to the annotated JSON keys, with
 * a getter and setter for each of the seven fields. Applicant keeps two of these, one for the
 * current employer and one for the previous one.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * An applicant's current or previous employer as sent to and returned by the server.
 */
public class EmployerInformation {

    @SerializedName("employmentStatus")
    private String employmentStatus;
    @SerializedName("employerName")
    private String employerName;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("employerPhoneNumber")
    private String employerPhoneNumber;
    /**
     * Dates are strings passed through unchanged. No format is checked here, so whatever text the
     * caller sets is what gets sent.
     */
    @SerializedName("employmentStartDate")
    private String employmentStartDate;
    /**
     * The end date is independent of the start date. Nothing here orders the two dates or requires
     * one when the other is set.
     */
    @SerializedName("employmentEndDate")
    private String employmentEndDate;
    /**
     * A Double rather than a double, so an income never set reads as null instead of 0.0.
     */
    @SerializedName("monthlyIncome")
    private Double monthlyIncome;

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEmployerPhoneNumber() {
        return employerPhoneNumber;
    }

    public void setEmployerPhoneNumber(String employerPhoneNumber) {
        this.employerPhoneNumber = employerPhoneNumber;
    }

    public String getEmploymentStartDate() {
        return employmentStartDate;
    }

    public void setEmploymentStartDate(String employmentStartDate) {
        this.employmentStartDate = employmentStartDate;
    }

    public String getEmploymentEndDate() {
        return employmentEndDate;
    }

    public void setEmploymentEndDate(String employmentEndDate) {
        this.employmentEndDate = employmentEndDate;
    }

    public Double getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(Double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }
}
