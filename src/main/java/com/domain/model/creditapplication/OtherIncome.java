/*
 * One extra income entry: a source label and a monthly amount, set together by the constructor and
 * changeable through the setters.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class OtherIncome {

    @SerializedName("incomeSource")
    private String incomeSource;
    /**
     * A monthly figure, stored as given. No conversion happens here, so an annual total is 12
     * times it; for example, 500.0 gives 6000.0.
     */
    @SerializedName("monthlyIncomeValue")
    private Double monthlyIncomeValue;

    /**
     * This is the only constructor, so callers must pass both values, and either one may be null.
     */
    public OtherIncome(String incomeSource, Double monthlyIncomeValue) {
        this.incomeSource = incomeSource;
        this.monthlyIncomeValue = monthlyIncomeValue;
    }

    public String getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(String incomeSource) {
        this.incomeSource = incomeSource;
    }

    public Double getMonthlyIncomeValue() {
        return monthlyIncomeValue;
    }

    public void setMonthlyIncomeValue(Double monthlyIncomeValue) {
        this.monthlyIncomeValue = monthlyIncomeValue;
    }
}
