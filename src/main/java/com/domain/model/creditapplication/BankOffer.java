/*
 * Mutable bean describing one lender offer: payment amounts, term and rate, contact and insurance
 * text, expiry, terms and presentation date, a status string and a linked CreditDecision. It
 * declares no constructor and no @SerializedName annotations. Every field therefore starts null,
 * and under Gson's default naming a JSON key must match the Java field name exactly.
 */
package com.domain.model.creditapplication;

public class BankOffer {

    private String applicationReference;
    private String loanType ;
    /**
     * Money amounts are boxed Doubles, so an unset amount is null rather than 0.0, and unboxing
     * one into a double throws NullPointerException.
     */
    private Double downPayment;
    private Double tradeIn;
    private Double monthlyPayment ;
    private Double loanApprovalPayment;
    private String offerContact;
    private String proofOfInsurance;
    /**
     * Expiry and presentation dates are kept as raw Strings; nothing in this class parses or
     * checks their format.
     */
    private String offerExpiry;
    private String termsAndConditions;
    private String datePresented;
    /**
     * The setter stores the caller's CreditDecision object itself, so changes made through the
     * getter show up here.
     */
    private CreditDecision  creditDecisionDto;


    /**
     * Status is a free String; nothing here restricts it to the status values listed in
     * CreditAppConstants.
     */
    private String offerStatus;
    /**
     * term is a boxed Integer and rate a boxed Double, both null until set, so unboxing them
     * unchecked can throw.
     */
    private Integer term ;
    private Double rate;

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public Integer getTerm() {
        return term;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public Double getTradeIn() {
        return tradeIn;
    }

    public void setTradeIn(Double tradeIn) {
        this.tradeIn = tradeIn;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public Double getLoanApprovalPayment() {
        return loanApprovalPayment;
    }

    public void setLoanApprovalPayment(Double loanApprovalPayment) {
        this.loanApprovalPayment = loanApprovalPayment;
    }

    public String getProofOfInsurance() {
        return proofOfInsurance;
    }

    public void setProofOfInsurance(String proofOfInsurance) {
        this.proofOfInsurance = proofOfInsurance;
    }

    public String getOfferContact() {
        return offerContact;
    }

    public void setOfferContact(String offerContact) {
        this.offerContact = offerContact;
    }

    public String getApplicationReference() {
        return applicationReference;
    }

    public void setApplicationReference(String applicationReference) {
        this.applicationReference = applicationReference;
    }

    public String getOfferExpiry() {
        return offerExpiry;
    }

    public void setOfferExpiry(String offerExpiry) {
        this.offerExpiry = offerExpiry;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getDatePresented() {
        return datePresented;
    }

    public void setDatePresented(String datePresented) {
        this.datePresented = datePresented;
    }

    public CreditDecision getCreditDecisionDto() {
        return creditDecisionDto;
    }

    public void setCreditDecisionDto(CreditDecision creditDecisionDto) {
        this.creditDecisionDto = creditDecisionDto;
    }
}
