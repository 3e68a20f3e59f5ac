/*
 * Models a status reply read from JSON through Gson: the credit application id and status,
 * operation status, finance type, dealer and vehicle, a list of per-lender submissions, top-level
 * server errors, and counts of matched, sent, pending and failed lenders. Accessors only store and
 * return values. entireJsonString is a plain String alongside the parsed fields and can be set
 * independently of them.
 */
package com.domain.model.creditapplication;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LenderMatchStatusResponse {

    /**
     * Not annotated. Under Gson's default field naming it is read only if the JSON has an
     * entireJsonString key; otherwise it stays null until setEntireJsonString is called.
     */
    private String entireJsonString;

    @SerializedName("creditApplicationId")
    private Long creditApplicationId;

    @SerializedName("creditApplicationStatus")
    private String creditApplicationStatus;

    /**
     * Holds one CreditApplicationSubmission per lender, each with its own string error list,
     * separate from the ServerError list below. Gson leaves it null when the key is absent.
     */
    @SerializedName("creditApplicationSubmissions")
    private List<CreditApplicationSubmission> creditApplicationSubmissions;

    @SerializedName("dealer")
    private Dealer dealer;

    @SerializedName("errorsList")
    private List<ServerError> errorsList;

    /**
     * The four counts are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from a real zero. The class does not relate them: matchedLendersCount 5 with sentCount 3 and
     * failedCount 1 is accepted as is.
     */
    @SerializedName("failedCount")
    private int failedCount;

    @SerializedName("financeType")
    private String financeType;

    @SerializedName("matchedLendersCount")
    private int matchedLendersCount;

    @SerializedName("operationStatus")
    private String operationStatus;

    @SerializedName("pendingCount")
    private int pendingCount;

    @SerializedName("sentCount")
    private int sentCount;

    @SerializedName("vehicle")
    private Vehicle vehicle;

    public String getEntireJsonString() {
        return entireJsonString;
    }

    public void setEntireJsonString(String entireJsonString) {
        this.entireJsonString = entireJsonString;
    }

    public String getCreditApplicationStatus() {
        return creditApplicationStatus;
    }

    public void setCreditApplicationStatus(String creditApplicationStatus) {
        this.creditApplicationStatus = creditApplicationStatus;
    }

    public List<CreditApplicationSubmission> getCreditApplicationSubmissions() {
        return creditApplicationSubmissions;
    }

    public void setCreditApplicationSubmissions(List<CreditApplicationSubmission> creditApplicationSubmissions) {
        this.creditApplicationSubmissions = creditApplicationSubmissions;
    }

    public Dealer getDealer() {
        return dealer;
    }

    public void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public String getFinanceType() {
        return financeType;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public int getMatchedLendersCount() {
        return matchedLendersCount;
    }

    public void setMatchedLendersCount(int matchedLendersCount) {
        this.matchedLendersCount = matchedLendersCount;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Long getCreditApplicationId() {
        return creditApplicationId;
    }

    public void setCreditApplicationId(Long creditApplicationId) {
        this.creditApplicationId = creditApplicationId;
    }

}
