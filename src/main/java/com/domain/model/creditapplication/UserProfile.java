/*
 * Holds an applicant's profile and deal terms: application type and status, a primary and a
 * secondary CreditCheck, the dealer, the application number, and loan figures such as principal,
 * down payment, trade-in, mileage, term, type and residual value. Only the primary credit check
 * has an explicit JSON key; the other fields use Gson's default naming, so their keys are the
 * field names. Primitive int fields read 0 when absent, while the boxed Double, Long and Boolean
 * fields read null.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    private String applicationType;
    /**
     * The field and its accessors say creditCheck, but the JSON key is primary, which pairs it
     * with the secondary field below.
     */
    @SerializedName("primary")
    private CreditCheck creditCheck;
    private CreditCheck secondary;
    private String applicationStatus;
    private Long dealerId;
    /**
     * Boxed Boolean: it is null when unknown, and testing it directly in an if statement then
     * throws NullPointerException.
     */
    private Boolean isApplicationApprovedForProcessing;
    private String agApplicationNumber;
    /**
     * Mileage, principal, trim id and negotiated price are int: whole numbers, 0 when absent. A
     * JSON value with a fraction, such as 100.5, makes Gson fail to parse.
     */
    private int loanMileage;
    private int principal;
    private Double downPayment;
    private Double tradeIn;
    private int trimId;
    private int negotiatedPrice;
    /**
     * The term is a string, unlike the numeric term in LenderOffer, so it must be parsed before
     * any arithmetic.
     */
    private String loanTerm;
    private String loanType;
    /**
     * Boxed Double, like downPayment and tradeIn, so it is null when not given.
     */
    private Double residualValue;

    public int getPrincipal() {
        return principal;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public Double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public int getTrimId() {
        return trimId;
    }

    public void setTrimId(int trimId) {
        this.trimId = trimId;
    }

    public int getNegotiatedPrice() {
        return negotiatedPrice;
    }

    public void setNegotiatedPrice(int negotiatedPrice) {
        this.negotiatedPrice = negotiatedPrice;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public CreditCheck getCreditCheck() {
        return creditCheck;
    }

    public void setCreditCheck(CreditCheck creditCheck) {
        this.creditCheck = creditCheck;
    }

    public CreditCheck getSecondary() {
        return secondary;
    }

    public void setSecondary(CreditCheck secondary) {
        this.secondary = secondary;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public Boolean getIsApplicationApprovedForProcessing() {
        return isApplicationApprovedForProcessing;
    }

    public void setIsApplicationApprovedForProcessing(Boolean isApplicationApprovedForProcessing) {
        this.isApplicationApprovedForProcessing = isApplicationApprovedForProcessing;
    }

    public String getAgApplicationNumber() {
        return agApplicationNumber;
    }

    public void setAgApplicationNumber(String agApplicationNumber) {
        this.agApplicationNumber = agApplicationNumber;
    }

    public Double getTradeIn() {
        return tradeIn;
    }

    public void setTradeIn(Double tradeIn) {
        this.tradeIn = tradeIn;
    }

    public int getLoanMileage() {
        return loanMileage;
    }

    public void setLoanMileage(int loanMileage) {
        this.loanMileage = loanMileage;
    }

    public Double getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(Double residualValue) {
        this.residualValue = residualValue;
    }
}
