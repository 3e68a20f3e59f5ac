/*
 * Lease offer terms: a rebate and its expiration date, an acquisition fee, a down payment, and
 * per-term lists of money factors, residual values and mileage adjustments. Each accessor reads or
 * writes one field directly, with no checks.
 */
package com.domain.model.selectcar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lease {

    /**
     * The boxed Integer fields may be null when a value is absent, so callers must check before
     * unboxing.
     */
    private Integer rebate;
    private String rebateExpirationDate;
    private List<MileageAdjustment> mileageAdjustments;
    private Integer acquisitionFee;
    private Integer downPayment;
    private List<MoneyFactor> moneyFactors;
    /**
     * The serialized name equals the field name, so Gson reads the JSON key residualValues either
     * way; renaming the field leaves the key unchanged.
     */
    @SerializedName("residualValues")
    private List<NewResidualValue> residualValues;

    public Integer getRebate() {
        return rebate;
    }
    public void setRebate(Integer value) {
        rebate = value;
    }
    public String getRebateExpirationDate() {
        return rebateExpirationDate;
    }
    public void setRebateExpirationDate(String value) {
        rebateExpirationDate = value;
    }
    public Integer getAcquisitionFee() {
        return acquisitionFee;
    }
    public void setAcquisitionFee(Integer value) {
        acquisitionFee = value;
    }
    public Integer getDownPayment() {
        return downPayment;
    }
    public void setDownPayment(Integer value) {
        downPayment = value;
    }
    public List<MoneyFactor> getMoneyFactors() {
        return moneyFactors;
    }
    public void setMoneyFactors(List<MoneyFactor> value) {
        moneyFactors = value;
    }
    public List<NewResidualValue> getResidualValues() {
        return residualValues;
    }
    public void setResidualValues(List<NewResidualValue> value) {
        residualValues = value;
    }
    public List<MileageAdjustment> getMileageAdjustments() {
        return mileageAdjustments;
    }
    public void setMileageAdjustments(List<MileageAdjustment> mileageAdjustments) {
        this.mileageAdjustments = mileageAdjustments;
    }
}
