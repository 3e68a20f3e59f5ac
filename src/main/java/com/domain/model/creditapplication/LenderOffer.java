/*
 * Holds one lender offer as Gson maps it to and from JSON. Each field is filled from the key named
 * in its @SerializedName, and the getters and setters only read and write those fields, with no
 * checks or conversion. Numeric fields are boxed Double and Long, so a key missing from the JSON
 * leaves the field null rather than zero, and callers must check for null before unboxing. Dates,
 * expiry and status stay as raw strings. NextStepsCtaRequest embeds this object, so it is also
 * written back out under the same keys.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * Lender offer coming from backend
 */
public class LenderOffer {

    /**
     * Kept as the raw string from JSON. No date parsing happens here, so the format and time zone
     * are whatever the sender used.
     */
    @SerializedName("creationDate")
    private String creationDate;

    /**
     * Money amounts are Double, so they carry binary floating-point rounding. For example, 0.1
     * plus 0.2 gives 0.30000000000000004, so avoid testing these values for exact equality.
     */
    @SerializedName("downPayment")
    private Double downPayment;

    @SerializedName("externalAgCreditAppNumber")
    private String externalAgCreditAppNumber;

    /**
     * Boxed Long: it is null when the JSON omits the id, and unboxing it to long then throws
     * NullPointerException.
     */
    @SerializedName("lenderOfferId")
    private Long lenderOfferId;

    @SerializedName("loanAmount")
    private Double loanAmount;

    /**
     * Nothing here checks loanAmount against maxLoanAmount or term against maxTerm.
     */
    @SerializedName("maxLoanAmount")
    private Double maxLoanAmount;

    @SerializedName("maxTerm")
    private Long maxTerm;

    @SerializedName("mileage")
    private Long mileage;

    @SerializedName("monthlyPayment")
    private Double monthlyPayment;

    /**
     * Raw text, like creationDate. Nothing here compares it to the current time, so an expired
     * offer is not flagged.
     */
    @SerializedName("offerExpiry")
    private String offerExpiry;

    /**
     * Free text. Nothing here limits it to the strings in LenderOfferConstants, and String.equals
     * against those constants is case-sensitive.
     */
    @SerializedName("offerStatus")
    private String offerStatus;

    @SerializedName("offerUrl")
    private String offerUrl;

    @SerializedName("rate")
    private Double rate;

    @SerializedName("term")
    private Long term;

    @SerializedName("tradeIn")
    private Double tradeIn;

    @SerializedName("amountDueAtSigning")
    private Double amountDueAtSigning;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public String getExternalAgCreditAppNumber() {
        return externalAgCreditAppNumber;
    }

    public void setExternalAgCreditAppNumber(String externalAgCreditAppNumber) {
        this.externalAgCreditAppNumber = externalAgCreditAppNumber;
    }

    public Long getLenderOfferId() {
        return lenderOfferId;
    }

    public void setLenderOfferId(Long lenderOfferId) {
        this.lenderOfferId = lenderOfferId;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Double getMaxLoanAmount() {
        return maxLoanAmount;
    }

    public void setMaxLoanAmount(Double maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public Long getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(Long maxTerm) {
        this.maxTerm = maxTerm;
    }

    public Long getMileage() {
        return mileage;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public String getOfferExpiry() {
        return offerExpiry;
    }

    public void setOfferExpiry(String offerExpiry) {
        this.offerExpiry = offerExpiry;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Long getTerm() {
        return term;
    }

    public void setTerm(Long term) {
        this.term = term;
    }

    public Double getTradeIn() {
        return tradeIn;
    }

    public void setTradeIn(Double tradeIn) {
        this.tradeIn = tradeIn;
    }

    public Double getAmountDueAtSigning() {
        return amountDueAtSigning;
    }

    public void setAmountDueAtSigning(Double amountDueAtSigning) {
        this.amountDueAtSigning = amountDueAtSigning;
    }
}
