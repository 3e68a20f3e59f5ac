/*
 * Mutable holder for loan and lease pricing inputs, default residual-value entries, finance limits
 * and server response details. Most boxed getters return zero when a field is unset, and the rate
 * fields can also be read as strings. isPaymentCalculatorValid is the one place that tells an
 * unset value from zero. Several fields have two accessor pairs that read and write the same
 * field, such as setTerm and setLoanTerm, or setLeaseDownPayment and setLeaseDownPaymentRate. The
 * rate setters take either a boxed Double, which may be null, or a primitive double.
 */
package com.domain.model.calculator;

import com.domain.model.common.ServerError;

import java.util.List;

public class PaymentCalculator {

    /**
     * CalculatorValues reads these entries to build its term and mileage tables, and the list must
     * be non-empty for the calculator to be valid.
     */
    private List<ResidualValue> defaultRVs;

    public List<ResidualValue> getDefaultRVs() {
        return defaultRVs;
    }

    public void setDefaultRVs(List<ResidualValue> defaultRVs) {
        this.defaultRVs = defaultRVs;
    }

    public Long getLeaseMileage() {
        // Null maps to 0, so through this getter an unset mileage looks the same as zero.
        return leaseMileage == null ? 0 : leaseMileage;
    }

    public void setLeaseMileage(Long leaseMileage) {
        this.leaseMileage = leaseMileage;
    }

    public Long getLeaseTerm() {
        return leaseTerm == null ? 0 : leaseTerm;
    }

    public void setLeaseTerm(Long leaseTerm) {
        this.leaseTerm = leaseTerm;
    }

    public Double getLeaseMoneyFactor() {
        return leaseMoneyFactor == null ? 0 : leaseMoneyFactor;
    }

    public void setLeaseMoneyFactor(Double leaseMoneyFactor) {
        this.leaseMoneyFactor = leaseMoneyFactor;
    }

    public Double getLeaseDownPayment() {
        // Reads leaseDownPaymentRate, the same field that getLeaseDownPaymentRate reads.
        return leaseDownPaymentRate == null ? 0 : leaseDownPaymentRate;
    }

    public void setLeaseDownPayment(Double leaseDownPayment) {
        this.leaseDownPaymentRate = leaseDownPayment;
    }

    public String getTaxRate() {
        // An unset rate gives "0.0"; otherwise the value goes through Double.toString, so 0.07
        // gives "0.07" and a value such as 0.0001 gives "1.0E-4".
        return taxRate == null ? "0.0" : Double.toString(taxRate);
    }

    public Double getTaxRateAsValue() {
        return taxRate == null ? 0.0 : taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public String getLoanInterestRate() {
        return loanInterestRate == null ? "0.0" : Double.toString(loanInterestRate);
    }

    public Double getLoanInterestRateAsValue() {
        return loanInterestRate == null ? 0.0 : loanInterestRate;
    }

    public void setLoanInterestRate(Double loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    public String getLeaseInterestRate() {
        return leaseInterestRate == null ? "0.0" : Double.toString(leaseInterestRate);
    }

    public Double getLeaseInterestRateAsValue() {
        return leaseInterestRate == null ? 0.0 : leaseInterestRate;
    }

    public void setLeaseInterestRate(Double leaseInterestRate) {
        this.leaseInterestRate = leaseInterestRate;
    }

    public Double getDownPaymentRate() {
        // Reads the same field as getLoanDownPaymentRate, and setDownPaymentRate shares that field
        // with setLoanDownPaymentRate.
        return loanDownPaymentRate == null ? 0.0 : loanDownPaymentRate;
    }

    public void setDownPaymentRate(Double downPaymentRate) {
        this.loanDownPaymentRate = downPaymentRate;
    }

    /**
     * loanTerm is a primitive, so an unset term reads 0, which isPaymentCalculatorValid rejects.
     */
    public int getTerm() {
        return loanTerm;
    }

    public void setTerm(int term) {
        this.loanTerm = term;
    }

    private Long leaseMileage;
    private Long leaseTerm;
    private Double leaseMoneyFactor;
    private Double leaseDownPaymentRate;
    private Double taxRate;
    private Double loanInterestRate;
    private Double leaseInterestRate;
    private Double loanDownPaymentRate;
    private int loanTerm;
    private String productCode;
    private String platform;
    private String correlationId;
    private String operationStatus;
    /**
     * These primitive amounts stay 0 until they are set.
     */
    private int leaseAcquisitionFee;
    private int minimumFinanceAmount;
    private int maximumFinanceAmount;
    private List<ServerError> errorsList;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The return type is Object although the field is a String, so callers must cast the value or
     * use toString.
     */
    public Object getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public Object getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }


    public PaymentCalculator() {
    }

    /**
     * Overload for primitives: the value is autoboxed and can never store null. A double argument
     * selects this overload, while a Double argument selects setTaxRate(Double).
     */
    public void setTaxRate(final double taxRate) {
        this.taxRate = taxRate;
    }

    public void setLoanInterestRate(final double loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    public double getLoanDownPaymentRate() {
        return loanDownPaymentRate == null ? 0.0 : loanDownPaymentRate;
    }

    public void setLoanDownPaymentRate(final double loanDownPaymentRate) {
        this.loanDownPaymentRate = loanDownPaymentRate;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(final int loanTerm) {
        this.loanTerm = loanTerm;
    }

    public void setLeaseMoneyFactor(final double leaseMoneyFactor) {
        this.leaseMoneyFactor = leaseMoneyFactor;
    }

    public double getLeaseDownPaymentRate() {
        return leaseDownPaymentRate == null ? 0.0 : leaseDownPaymentRate;
    }

    public void setLeaseDownPaymentRate(final double leaseDownPaymentRate) {
        this.leaseDownPaymentRate = leaseDownPaymentRate;
    }

    public int getLeaseAcquisitionFee() {
        return leaseAcquisitionFee;
    }

    public void setLeaseAcquisitionFee(int leaseAcquisitionFee) {
        this.leaseAcquisitionFee = leaseAcquisitionFee;
    }

    public int getMinimumFinanceAmount() {
        return minimumFinanceAmount;
    }

    public void setMinimumFinanceAmount(int minimumFinanceAmount) {
        this.minimumFinanceAmount = minimumFinanceAmount;
    }

    public int getMaximumFinanceAmount() {
        return maximumFinanceAmount;
    }

    public void setMaximumFinanceAmount(int maximumFinanceAmount) {
        this.maximumFinanceAmount = maximumFinanceAmount;
    }

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    /**
     * Returns false at the first failed check. Equal minimum and maximum finance amounts fail, and
     * this includes both being unset at 0. Product code, platform and the errors list are not
     * checked.
     */
    public boolean isPaymentCalculatorValid() {
        if (minimumFinanceAmount == maximumFinanceAmount) {
            return false;
        }
        if (defaultRVs == null || defaultRVs.size() == 0) {
            return false;
        }
        if (taxRate == null) {
            return false;
        }
        if (loanInterestRate == null) {
            return false;
        }
        if (leaseInterestRate == null) {
            return false;
        }
        if (loanDownPaymentRate == null) {
            return false;
        }
        if (leaseDownPaymentRate == null) {
            return false;
        }
        if (leaseMoneyFactor == null) {
            return false;
        }
        // The lease term only has to be non-null, so an explicit 0 passes. The loan term must be
        // non-zero because it is a primitive.
        if (leaseTerm == null || loanTerm == 0) {
            return false;
        }
        return true;
    }
}
