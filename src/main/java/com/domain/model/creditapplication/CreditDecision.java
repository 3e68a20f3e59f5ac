/*
 * Holds a lender's credit decision for an application: several identifier strings, status,
 * submission, decision and receipt times, credit grade and pricing level, and deal terms such as
 * amount financed, down payment, monthly payment, term, rate and residual. It is a plain mutable
 * bean with no JSON annotations and no logic; every accessor stores or returns the field
 * unchanged. All values use boxed types, so any of them can be null and must be checked before
 * unboxing.
 */
package com.domain.model.creditapplication;

import java.util.Date;

public class CreditDecision {
    private String lender;
    private String senderNameCode;
    /**
     * BODDate and BODId keep their upper-case prefix in both field and accessor names. Like the
     * other Date fields here, the getter returns the stored Date itself, not a copy, so a caller
     * that mutates it changes this decision.
     */
    private Date BODDate;
    private String BODId;
    /**
     * The lender id is held as a String here, whereas CreditApplicationSubmission keeps lenderId
     * as a Long. Moving a value between them needs a conversion.
     */
    private String lenderIdString;
    private String externalApplicationNumber;
    private String creditSystemId;
    private String agUniqueApplicationNumber;
    private String status;
    private Date submissionTime;
    private Date decisionTime;
    /**
     * creditGrade and pricingLevel are whole numbers, and the setters check no range.
     */
    private Long creditGrade;
    private Long pricingLevel;
    private String decisionComment;
    private Date decisionReceivedDate;

    /**
     * A Long here, while FinancingDetails and LenderMatchStatusResponse carry financeType as a
     * String. Copying between these models needs an explicit mapping.
     */
    private Long financeType;
    /**
     * Monetary amounts and the rate are Double, which is binary floating point: 0.1 plus 0.2 gives
     * 0.30000000000000004. Exact cent arithmetic needs rounding or BigDecimal.
     */
    private Double amountFinanced;
    private Double downPayment;
    private Double monthlyPayment;
    private Long term;
    private Double rate;
    private Double residualAmount;
    /**
     * Boxed Boolean with three states; if (getLatest()) throws NullPointerException when the field
     * was never set.
     */
    private Boolean latest;
    private String stipulation;

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    public String getSenderNameCode() {
        return senderNameCode;
    }

    public void setSenderNameCode(String senderNameCode) {
        this.senderNameCode = senderNameCode;
    }

    public Date getBODDate() {
        return BODDate;
    }

    public void setBODDate(Date BODDate) {
        this.BODDate = BODDate;
    }

    public String getBODId() {
        return BODId;
    }

    public void setBODId(String BODId) {
        this.BODId = BODId;
    }

    public String getLenderIdString() {
        return lenderIdString;
    }

    public void setLenderIdString(String lenderIdString) {
        this.lenderIdString = lenderIdString;
    }

    public String getExternalApplicationNumber() {
        return externalApplicationNumber;
    }

    public void setExternalApplicationNumber(String externalApplicationNumber) {
        this.externalApplicationNumber = externalApplicationNumber;
    }

    public String getCreditSystemId() {
        return creditSystemId;
    }

    public void setCreditSystemId(String creditSystemId) {
        this.creditSystemId = creditSystemId;
    }

    public String getAgUniqueApplicationNumber() {
        return agUniqueApplicationNumber;
    }

    public void setAgUniqueApplicationNumber(String agUniqueApplicationNumber) {
        this.agUniqueApplicationNumber = agUniqueApplicationNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getSubmissionTime() {
        return submissionTime;
    }

    public void setSubmissionTime(Date submissionTime) {
        this.submissionTime = submissionTime;
    }

    public Date getDecisionTime() {
        return decisionTime;
    }

    public void setDecisionTime(Date decisionTime) {
        this.decisionTime = decisionTime;
    }

    public Long getCreditGrade() {
        return creditGrade;
    }

    public void setCreditGrade(Long creditGrade) {
        this.creditGrade = creditGrade;
    }

    public Long getPricingLevel() {
        return pricingLevel;
    }

    public void setPricingLevel(Long pricingLevel) {
        this.pricingLevel = pricingLevel;
    }

    public String getDecisionComment() {
        return decisionComment;
    }

    public void setDecisionComment(String decisionComment) {
        this.decisionComment = decisionComment;
    }

    public Date getDecisionReceivedDate() {
        return decisionReceivedDate;
    }

    public void setDecisionReceivedDate(Date decisionReceivedDate) {
        this.decisionReceivedDate = decisionReceivedDate;
    }

    public Long getFinanceType() {
        return financeType;
    }

    public void setFinanceType(Long financeType) {
        this.financeType = financeType;
    }

    public Double getAmountFinanced() {
        return amountFinanced;
    }

    public void setAmountFinanced(Double amountFinanced) {
        this.amountFinanced = amountFinanced;
    }

    public Double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public Long getTerm() {
        return term;
    }

    public void setTerm(Long term) {
        this.term = term;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getResidualAmount() {
        return residualAmount;
    }

    public void setResidualAmount(Double residualAmount) {
        this.residualAmount = residualAmount;
    }

    public Boolean getLatest() {
        return latest;
    }

    public void setLatest(Boolean latest) {
        this.latest = latest;
    }

    public String getStipulation() {
        return stipulation;
    }

    public void setStipulation(String stipulation) {
        this.stipulation = stipulation;
    }
}
