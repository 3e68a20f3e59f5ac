/*
 * Carries the financing terms of a deal for JSON exchange through Gson: mileage, trade-in value,
 * term length, loan amount, finance type, down payment, estimated monthly payment, MSRP, APR, tax
 * rate and two rebate amounts. Accessors only store and return values. The estimated monthly
 * payment is stored as given and is not derived from the amount, rate or term.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class FinancingDetails {

    @SerializedName("mileage")
    private Long mileage;

    @SerializedName("tradeInValue")
    private Double tradeInValue;

    @SerializedName("terms")
    private Integer terms;

    @SerializedName("loanAmount")
    private Double loanAmount;


    @SerializedName("financeType")
    private String financeType;


    /**
     * This is the only primitive field. It defaults to 0.0 and stays 0.0 when the key is missing,
     * so an absent down payment cannot be told apart from a zero one. Passing a null Double to
     * setDownPayment throws NullPointerException on unboxing.
     */
    @SerializedName("downPayment")
    private double downPayment;

    @SerializedName("estimatedMonthlyPayment")
    private Double estimatedMonthlyPayment;

    @SerializedName("msrpAmount")
    private Double msrpAmount;

    @SerializedName("apr")
    private Double apr;

    @SerializedName("taxRate")
    private Double taxRate;

    /**
     * These two have no SerializedName. Under Gson's default field naming they still map to the
     * keys loanRebate and leaseRebate. Both are Integer, so they hold whole numbers only.
     */
    private Integer loanRebate;
    private Integer leaseRebate;

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Double getApr() {
        return apr;
    }

    public void setApr(Double apr) {
        this.apr = apr;
    }

    public Double getMsrpAmount() {
        return msrpAmount;
    }

    public void setMsrpAmount(Double msrpAmount) {
        this.msrpAmount = msrpAmount;
    }

    public Double getEstimatedMonthlyPayment() {
        return estimatedMonthlyPayment;
    }

    public void setEstimatedMonthlyPayment(Double estimatedMonthlyPayment) {
        this.estimatedMonthlyPayment = estimatedMonthlyPayment;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public String getFinanceType() {
        return financeType;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Integer getTerms() {
        return terms;
    }

    public void setTerms(Integer terms) {
        this.terms = terms;
    }

    public Double getTradeInValue() {
        return tradeInValue;
    }

    public void setTradeInValue(Double tradeInValue) {
        this.tradeInValue = tradeInValue;
    }

    public Long getMileage() {
        return mileage;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public Integer getLoanRebate() {
        return loanRebate;
    }

    public void setLoanRebate(Integer loanRebate) {
        this.loanRebate = loanRebate;
    }

    public Integer getLeaseRebate() {
        return leaseRebate;
    }

    public void setLeaseRebate(Integer leaseRebate) {
        this.leaseRebate = leaseRebate;
    }
}
