/*
 * Loan offer terms: a down payment, a rebate with its expiration date kept as a String, and a list
 * of Rate entries, one per term. Accessors store and return fields as given, with the rate list
 * kept as passed, and the boxed values may be null.
 */
package com.domain.model.selectcar;

import java.util.List;

public class Loan {

    private Integer downPayment;
    private List<Rate> rates;
    private Integer rebate;
    private String rebateExpirationDate;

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
    public Integer getDownPayment() {
        return downPayment;
    }
    public void setDownPayment(Integer value) {
        downPayment = value;
    }
    public List<Rate> getRates() {
        return rates;
    }
    public void setRates(List<Rate> value) {
        rates = value;
    }
}
