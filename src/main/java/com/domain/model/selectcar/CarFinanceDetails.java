/*
 * Mutable holder for a car's finance choices: lease and loan tenures, down payments, trade-in
 * values, mileage, monthly payment, used-vehicle terms, tax rate and rebates. Each getter and
 * setter reads or writes one field directly, with no checks and no derived values. Callers must
 * keep the default and user-selected pairs consistent themselves. clone gives a field-by-field
 * copy. Every field is a primitive, a boxed number or a String, all immutable, so changing the
 * copy through its setters leaves the original as it was.
 */
package com.domain.model.selectcar;

/**
 * Cloneable is declared so that Object.clone, called from clone below, returns a copy instead of
 * throwing CloneNotSupportedException.
 */
public class CarFinanceDetails implements Cloneable{
    /**
     * Boxed so it can be null, and it starts null, as do the other Double and Integer fields with
     * no initializer; the int fields start at 0 instead.
     */
    private Double userSelectedLeaseDownPayment = null;
    private Double userSelectedLoanDownPayment;
    private Double leaseTradeInValue;
    private Double loanTradeInValue;
    /**
     * The default tenures sit beside the user-selected ones below; the class keeps them separate
     * and never copies one into the other.
     */
    private int loanTenure;
    private int leaseTenure;
    private int userSelectedLoanTenure;
    private int userSelectedLeaseTenure;
    /**
     * Stored as a whole int, so any fractional payment must be rounded by the caller before it is
     * set.
     */
    private int estimatedMonthlyPayment;
    private int defaultMsrp;
    private int leaseMileage;
    private int userLeaseMileage;
    /**
     * These int down payments are separate from the Double user-selected ones above; no setter
     * updates the other.
     */
    private int leaseDownPayment;
    private int loanDownPayment;
    private int requestedAmount;

    // Used Car Finance Details
    private int userSelectedUsedVehiclePrice = 0;
    /**
     * The used-car fields start at zero or an empty string rather than null, so their getters
     * return 0, 0.0 or "" until a setter changes them.
     */
    private Long userSelectedUsedVehicleMileage = 0L;
    private Double userSelectedUsedCashDownPayment = 0.0;
    private int userSelectedUsedTerm = 0;
    private String userSelectedUsedVIN = "";
    private int usedTradeIn = 0;
    private Double taxRate = 0.0;

    //Rebate feature
    private Integer loanRebate;
    private Integer leaseRebate;

    public int getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(int requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public Double getUserSelectedLeaseDownPayment() {
        return userSelectedLeaseDownPayment;
    }

    public void setUserSelectedLeaseDownPayment(Double userSelectedLeaseDownPayment) {
        this.userSelectedLeaseDownPayment = userSelectedLeaseDownPayment;
    }
    public Double getUserSelectedLoanDownPayment() {
        return userSelectedLoanDownPayment;
    }

    public void setUserSelectedLoanDownPayment(Double userSelectedLoanDownPayment) {
        this.userSelectedLoanDownPayment = userSelectedLoanDownPayment;
    }

    public Double getLeaseTradeInValue() {
        return leaseTradeInValue;
    }

    public void setLeaseTradeInValue(Double leaseTradeInValue) {
        this.leaseTradeInValue = leaseTradeInValue;
    }

    public int getLeaseDownPayment() {
        return leaseDownPayment;
    }

    public void setLeaseDownPayment(int leaseDownPayment) {
        this.leaseDownPayment = leaseDownPayment;
    }

    public int getUserSelectedLoanTenure() {
        return userSelectedLoanTenure;
    }

    public void setUserSelectedLoanTenure(int userSelectedLoanTenure) {
        this.userSelectedLoanTenure = userSelectedLoanTenure;
    }

    public int getUserSelectedLeaseTenure() {
        return userSelectedLeaseTenure;
    }

    public void setUserSelectedLeaseTenure(int userSelectedLeaseTenure) {
        this.userSelectedLeaseTenure = userSelectedLeaseTenure;
    }

    public int getDefaultMsrp() {
        return defaultMsrp;
    }

    public void setDefaultMsrp(int defaultMsrp) {
        this.defaultMsrp = defaultMsrp;
    }

    public void setLeaseTenure(int tenure) {
        leaseTenure = tenure;
    }

    public int getLeaseTenure() {
        return leaseTenure;
    }

    public int getLoanTenure() {
        return loanTenure;
    }

    public void setLoanTenure(int tenure) {
        loanTenure = tenure;
    }

    public int getEstimatedMonthlyPayment() {
        return estimatedMonthlyPayment;
    }

    public void setEstimatedMonthlyPayment(int estimatedMonthlyPayment) {
        this.estimatedMonthlyPayment = estimatedMonthlyPayment;
    }

    public Double getLoanTradeInValue() {
        return loanTradeInValue;
    }

    public void setLoanTradeInValue(Double tradeInLoanValue) {
        this.loanTradeInValue = tradeInLoanValue;
    }

    public int getLeaseMileage() {
        return leaseMileage;
    }

    public void setLeaseMileage(int leaseMiles) {
        leaseMileage = leaseMiles;
    }

    public int getUserLeaseMileage() {
        return userLeaseMileage;
    }

    public void setUserLeaseMileage(int userLeaseMileage) {
        this.userLeaseMileage = userLeaseMileage;
    }

    public int getLoanDownPayment() {
        return loanDownPayment;
    }

    public void setLoanDownPayment(int loanDownPayment) {
        this.loanDownPayment = loanDownPayment;
    }


    public void setUserSelectedUsedVehiclePrice(int price) {
        this.userSelectedUsedVehiclePrice = price;
    }
    public int getUserSelectedUsedVehiclePrice() {
        return userSelectedUsedVehiclePrice;
    }

    /**
     * Takes a primitive long that is autoboxed into the Long field, so this setter cannot store
     * null, unlike setUserSelectedUsedCashDownPayment.
     */
    public void setUserSelectedUsedVehicleMileage(long mileage) {
        this.userSelectedUsedVehicleMileage = mileage;
    }
    public Long getUserSelectedUsedVehicleMileage() {
        return userSelectedUsedVehicleMileage;
    }

    public void setUserSelectedUsedCashDownPayment(Double cashDownPayment) {
        this.userSelectedUsedCashDownPayment = cashDownPayment;
    }
    public Double getUserSelectedUsedCashDownPayment() {
        return userSelectedUsedCashDownPayment;
    }

    public void setUserSelectedUsedTerm(int term) {
        this.userSelectedUsedTerm = term;
    }
    public int getUserSelectedUsedTerm() {
        return userSelectedUsedTerm;
    }
    public void setUserSelectedUsedVIN(String vin) {
        this.userSelectedUsedVIN = vin;
    }
    public String getUserSelectedUsedVIN() {
        return userSelectedUsedVIN;
    }
    public void setUsedTradeIn(int tradeIn) {
        this.usedTradeIn = tradeIn;
    }
    public int getUsedTradeIn() {
        return usedTradeIn;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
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

    /**
     * Returns a shallow copy made by Object.clone; the caller casts the Object result back to
     * CarFinanceDetails.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
