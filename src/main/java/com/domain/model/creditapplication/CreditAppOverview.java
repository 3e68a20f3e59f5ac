/*
 * Gson-mapped summary of one credit application in a history list. It holds the application number
 * and status, decision and submission counts, creation, last submission and expiry dates, and the
 * related dealer and vehicle. Gson fills the fields from the annotated keys, and after that only
 * the setters change them.
 */
package com.domain.model.creditapplication;

import com.domain.model.dealers.DealerDTO;
import com.google.gson.annotations.SerializedName;

public class CreditAppOverview {

    @SerializedName("agCreditApplicationNumber")
    private String agCreditApplicationNumber;

    @SerializedName("creditApplicationStatus")
    private String creditApplicationStatus;

    /**
     * Counts are boxed Integers, so a key missing from the JSON gives null rather than zero, and
     * unboxing such a value throws NullPointerException.
     */
    @SerializedName("decisionsReceivedCount")
    private Integer decisionsReceivedCount;

    /**
     * All three dates arrive as raw Strings; this class does no parsing or format checking.
     */
    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("lastSubmissionDate")
    private String lastSubmissionDate;

    @SerializedName("submissionsCount")
    private Integer submissionsCount;

    /**
     * The key dealerDetails is read into a DealerDTO here, whereas CreditAppResponse reads the
     * same key into DealerDetails; the two types are not interchangeable.
     */
    @SerializedName("dealerDetails")
    private DealerDTO dealerDTO;

    /**
     * Uses VehicleDetails, the same type CreditApplication sends, while CreditAppResponse reads
     * its vehicleDetails key into Vehicle instead.
     */
    @SerializedName("vehicleDetails")
    private VehicleDetails vehicleDetails;


    @SerializedName("creationDate")
    private String creationDate;

    public String getAgCreditApplicationNumber() {
        return agCreditApplicationNumber;
    }

    public void setAgCreditApplicationNumber(String agCreditApplicationNumber) {
        this.agCreditApplicationNumber = agCreditApplicationNumber;
    }

    public String getCreditApplicationStatus() {
        return creditApplicationStatus;
    }

    public void setCreditApplicationStatus(String creditApplicationStatus) {
        this.creditApplicationStatus = creditApplicationStatus;
    }

    public Integer getDecisionsReceivedCount() {
        return decisionsReceivedCount;
    }

    public void setDecisionsReceivedCount(Integer decisionsReceivedCount) {
        this.decisionsReceivedCount = decisionsReceivedCount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getLastSubmissionDate() {
        return lastSubmissionDate;
    }

    public void setLastSubmissionDate(String lastSubmissionDate) {
        this.lastSubmissionDate = lastSubmissionDate;
    }

    public Integer getSubmissionsCount() {
        return submissionsCount;
    }

    public void setSubmissionsCount(Integer submissionsCount) {
        this.submissionsCount = submissionsCount;
    }

    public DealerDTO getDealerDTO() {
        return dealerDTO;
    }

    public void setDealerDTO(DealerDTO dealerDTO) {
        this.dealerDTO = dealerDTO;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
}
