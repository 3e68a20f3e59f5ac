/*
 * Gson-mapped body of a credit application. It holds the applicant and co-applicant, application
 * type and version, dealer, financing, lender-specific, vehicle and trade-in details, mileage,
 * residual value and two device identifiers. It is a mutable bean with a default constructor, so
 * callers build it with setters in any order. Under Gson's default settings, fields left null are
 * omitted from the JSON rather than written as null.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class CreditApplication {

    /**
     * The setters keep the caller's nested objects themselves, so later changes to those objects
     * alter what gets serialized.
     */
    @SerializedName("applicant")
    private Applicant applicant;
    /**
     * A free String; nothing here limits it to the SINGLE and JOINT codes in CreditAppConstants.
     */
    @SerializedName("applicationType")
    private String applicationType;
    @SerializedName("applicationVersion")
    private String applicationVersion;
    @SerializedName("dealerDetails")
    private DealerDetails dealerDetails;
    @SerializedName("financingDetails")
    private FinancingDetails financingDetails;
    @SerializedName("lenderSpecificDetails")
    private LenderSpecificDetails lenderSpecificDetails;
    /**
     * A boxed Long, so an unset mileage stays null and, under Gson's default settings, is left out
     * of the JSON instead of being written as 0.
     */
    @SerializedName("mileage")
    private Long mileage;
    /**
     * A boxed Double that follows the same null rule as mileage.
     */
    @SerializedName("residualValue")
    private Double residualValue;
    @SerializedName("vehicleDetails")
    private VehicleDetails vehicleDetails;
    /**
     * The Java field is named tradeInDetails but the JSON key is tradeInVehicleDetails; renaming
     * the field keeps the key, while editing the annotation changes it.
     */
    @SerializedName("tradeInVehicleDetails")
    private TradeInDetails tradeInDetails;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Both device identifiers are plain Strings sent as given, with no format check.
     */
    @SerializedName("deviceAdvertiserId")
    private String deviceAdvertiserId;
    /**
     * Shares the Applicant type with applicant and can stay null.
     */
    @SerializedName("coApplicant")
    private Applicant coApplicant;

    public Applicant getApplicant() {
        return applicant;
    }

    public void setApplicant(Applicant applicant) {
        this.applicant = applicant;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public DealerDetails getDealerDetails() {
        return dealerDetails;
    }

    public void setDealerDetails(DealerDetails dealerDetails) {
        this.dealerDetails = dealerDetails;
    }

    public FinancingDetails getFinancingDetails() {
        return financingDetails;
    }

    public void setFinancingDetails(FinancingDetails financingDetails) {
        this.financingDetails = financingDetails;
    }

    public LenderSpecificDetails getLenderSpecificDetails() {
        return lenderSpecificDetails;
    }

    public void setLenderSpecificDetails(LenderSpecificDetails lenderSpecificDetails) {
        this.lenderSpecificDetails = lenderSpecificDetails;
    }

    public Long getMileage() {
        return mileage;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public Double getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(Double residualValue) {
        this.residualValue = residualValue;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public TradeInDetails getTradeInDetails() {
        return tradeInDetails;
    }

    public void setTradeInDetails(TradeInDetails tradeInDetails) {
        this.tradeInDetails = tradeInDetails;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceAdvertiserId() {
        return deviceAdvertiserId;
    }

    public void setDeviceAdvertiserId(String deviceAdvertiserId) {
        this.deviceAdvertiserId = deviceAdvertiserId;
    }

    public Applicant getCoApplicant() {
        return coApplicant;
    }

    public void setCoApplicant(Applicant coApplicant) {
        this.coApplicant = coApplicant;
    }
}
