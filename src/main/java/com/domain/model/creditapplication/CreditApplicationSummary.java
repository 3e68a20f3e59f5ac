/*
 * Describes a credit application as a whole for JSON exchange through Gson: creation date,
 * purchased and trade-in vehicles, financing terms, dealer, mileage, applicant and co-applicant,
 * and application type. Each field is a stored reference with no checks. Nested objects are
 * returned as they are, so changing one obtained from a getter also changes this summary.
 */
package com.domain.model.creditapplication;

import com.domain.model.dealers.DealerDTO;
import com.google.gson.annotations.SerializedName;

public class CreditApplicationSummary {
    /**
     * Kept as the raw string from JSON; no date parsing or format check happens here.
     */
    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("vehicleDetails")
    private VehicleDetails vehicleDetails;

    /**
     * The JSON key is tradeInVehicleDetails, while the field and accessors say tradeInDetails. It
     * reuses VehicleDetails, so the trade-in and the purchased vehicle share one shape.
     */
    @SerializedName("tradeInVehicleDetails")
    private VehicleDetails tradeInDetails;

    @SerializedName("financingDetails")
    private FinancingDetails financingDetails;

    /**
     * Read from the key dealerDetails into a DealerDTO from the dealers package, so the JSON name
     * and the Java type name differ.
     */
    @SerializedName("dealerDetails")
    private DealerDTO dealerDTO;

    @SerializedName("agCreditApplicationNumber")
    private String agCreditApplicationNumber;

    @SerializedName("mileage")
    private Long mileage;

    @SerializedName("applicant")
    private Applicant applicant;


    /**
     * Uses the same Applicant type as the main applicant. Gson leaves it null when the key is
     * missing, so callers must handle its absence.
     */
    @SerializedName("coApplicant")
    private Applicant coApplicant;

    @SerializedName("applicationType")
    private String applicationType;


    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public VehicleDetails getTradeInDetails() {
        return tradeInDetails;
    }

    public void setTradeInDetails(VehicleDetails tradeInDetails) {
        this.tradeInDetails = tradeInDetails;
    }

    public FinancingDetails getFinancingDetails() {
        return financingDetails;
    }

    public void setFinancingDetails(FinancingDetails financingDetails) {
        this.financingDetails = financingDetails;
    }

    public DealerDTO getDealerDTO() {
        return dealerDTO;
    }

    public void setDealerDTO(DealerDTO dealerDTO) {
        this.dealerDTO = dealerDTO;
    }

    public String getAgCreditApplicationNumber() {
        return agCreditApplicationNumber;
    }

    public void setAgCreditApplicationNumber(String agCreditApplicationNumber) {
        this.agCreditApplicationNumber = agCreditApplicationNumber;
    }

    public Long getMileage() {
        return mileage;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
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

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }
}
