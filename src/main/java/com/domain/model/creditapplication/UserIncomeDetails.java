/*
 * Plain holder for income frequency, type, and annual and monthly amounts. The setters store each
 * value as given, so nothing keeps the annual and monthly amounts consistent.
 */
package com.domain.model.creditapplication;

public class UserIncomeDetails {

    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int incomeFrequency;
    /**
     * Whole numbers only, and int caps amounts at 2147483647.
     */
    private int incomeAnnual;
    private String incomeType;
    private int incomeMonthly;

    public int getIncomeFrequency() {
        return incomeFrequency;
    }

    public void setIncomeFrequency(int incomeFrequency) {
        this.incomeFrequency = incomeFrequency;
    }

    public int getIncomeAnnual() {
        return incomeAnnual;
    }

    public void setIncomeAnnual(int incomeAnnual) {
        this.incomeAnnual = incomeAnnual;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public int getIncomeMonthly() {
        return incomeMonthly;
    }

    public void setIncomeMonthly(int incomeMonthly) {
        this.incomeMonthly = incomeMonthly;
    }
}
