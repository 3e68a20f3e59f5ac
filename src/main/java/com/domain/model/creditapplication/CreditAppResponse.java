/*
 * Gson-mapped reply to a credit application, extending AGServerResponse. It adds the application
 * number and id, status, type, applicant and co-applicant, dealer, vehicle, financing and trade-in
 * details, errors, operation status and a matched lender count. The timestamp accessors override
 * the base class, so code that holds the base type reads the creationTimeStamp value parsed here.
 * Every field except matchedLendersCount is a reference type and stays null when its key is
 * missing.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGServerResponse;
import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditAppResponse extends AGServerResponse {

    /**
     * The String application number and the Long id are separate fields, and nothing here keeps
     * them consistent with each other.
     */
    @SerializedName("agCreditApplicationNumber")
    private String agCreditApplicationNumber;
    @SerializedName("creditApplicationId")
    private Long creditApplicationId;
    @SerializedName("creditApplicationStatus")
    private String creditApplicationStatus;
    @SerializedName("dealerDetails")
    private DealerDetails dealerDetails;
    /**
     * errorsList and operationStatus are parsed alongside the data fields, so one reply can hold
     * both error entries and populated details.
     */
    @SerializedName("errorsList")
    private List<ServerError> errorsList;
    @SerializedName("operationStatus")
    private String operationStatus;
    /**
     * The key vehicleDetails is read into a Vehicle here, unlike CreditApplication, where the same
     * key holds a VehicleDetails.
     */
    @SerializedName("vehicleDetails")
    private Vehicle vehicle;
    @SerializedName("financingDetails")
    private FinancingDetails financingDetails;
    /**
     * Gson fills this from creationTimeStamp; the annotation string, not the field name, decides
     * which key is read.
     */
    @SerializedName("creationTimeStamp")
    private Long timestamp;
    @SerializedName("applicationType")
    private String applicationType;
    @SerializedName("applicant")
    private Applicant applicant;
    /**
     * Same Applicant type as applicant, and null when the JSON carries no coApplicant key.
     */
    @SerializedName("coApplicant")
    private Applicant coApplicant;
    @SerializedName("tradeInVehicleDetails")
    private TradeInDetails tradeInDetails;

    public String getAgCreditApplicationNumber() {
        return agCreditApplicationNumber;
    }

    public void setAgCreditApplicationNumber(String agCreditApplicationNumber) {
        this.agCreditApplicationNumber = agCreditApplicationNumber;
    }

    public Long getCreditApplicationId() {
        return creditApplicationId;
    }

    public void setCreditApplicationId(Long creditApplicationId) {
        this.creditApplicationId = creditApplicationId;
    }

    public String getCreditApplicationStatus() {
        return creditApplicationStatus;
    }

    public void setCreditApplicationStatus(String creditApplicationStatus) {
        this.creditApplicationStatus = creditApplicationStatus;
    }

    public DealerDetails getDealerDetails() {
        return dealerDetails;
    }

    public void setDealerDetails(DealerDetails dealerDetails) {
        this.dealerDetails = dealerDetails;
    }

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public FinancingDetails getFinancingDetails() {
        return financingDetails;
    }

    public void setFinancingDetails(FinancingDetails financingDetails) {
        this.financingDetails = financingDetails;
    }

    /**
     * Because this overrides the base accessor, a caller holding an AGServerResponse still gets
     * the creationTimeStamp value parsed into this class.
     */
    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Applicant getApplicant() {
        return applicant;
    }

    public void setApplicant(Applicant applicant) {
        this.applicant = applicant;
    }

    public Applicant getCoApplicant() {
        return coApplicant;
    }

    public void setCoApplicant(Applicant coApplicant) {
        this.coApplicant = coApplicant;
    }

    public TradeInDetails getTradeInDetails() {
        return tradeInDetails;
    }

    public void setTradeInDetails(TradeInDetails tradeInDetails) {
        this.tradeInDetails = tradeInDetails;
    }

    /**
     * A primitive int, so a missing key leaves 0, and a reply that reports zero matches reads the
     * same as one that omits the count.
     */
    @SerializedName("matchedLendersCount")
    private int matchedLendersCount;

    public int getMatchedLendersCount() {
        return matchedLendersCount;
    }

    public void setMatchedLendersCount(int matchedLendersCount) {
        this.matchedLendersCount = matchedLendersCount;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }
}
