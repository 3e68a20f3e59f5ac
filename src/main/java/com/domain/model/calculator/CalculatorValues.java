/*
 * Holds a PaymentCalculator and two nested lookup tables built from its default residual values.
 * One table is keyed by miles and then term, the other by term and then miles, and both give the
 * residual value. Setting a non-null calculator adds its entries to both tables, where an existing
 * key is overwritten and other keys are kept. The getters return the live maps.
 */
package com.domain.model.calculator;

import android.util.SparseArray;

public class CalculatorValues {
    private PaymentCalculator paymentCalculator;

    private SparseArray<SparseArray<Double>> mileageTermMap;
    private SparseArray<SparseArray<Double>> termMileageMap;

    public CalculatorValues() {
        paymentCalculator = new PaymentCalculator();
        mileageTermMap = new SparseArray<>();
        termMileageMap = new SparseArray<>();
    }

    public PaymentCalculator getPaymentCalculator() {
        return paymentCalculator;
    }

    public void setPaymentCalculator(final PaymentCalculator paymentCalculator) {
        this.paymentCalculator = paymentCalculator;

        // A null calculator leaves both tables exactly as they were.
        if (this.paymentCalculator != null) {
            createMileageTermMap();
            createTermMileageMap();
        }
    }

    public SparseArray<SparseArray<Double>> getMileageTermDefaultMap() {
        return mileageTermMap;
    }

    public SparseArray<SparseArray<Double>> getTermMileageDefaultMap() {
        return termMileageMap;
    }

    private void createMileageTermMap() {
        PaymentCalculator calculator = getDefaultStateCalculator();
        if (calculator != null) {
            for (ResidualValue value : calculator.getDefaultRVs()) {
                // Example: the RVs (36,10000,0.55) and (24,10000,0.6) give mileageTermMap[10000] =
                // {36:0.55, 24:0.6}. A repeated miles/term pair keeps the later value.
                if (null != mileageTermMap.get(value.getMiles())) {
                    mileageTermMap.get(value.getMiles()).put(value.getTerm(), value.getResidualValue());
                } else {
                    SparseArray<Double> map = new SparseArray<>();
                    mileageTermMap.put(value.getMiles(), map);
                    map.put(value.getTerm(), value.getResidualValue());
                }
            }
        }
    }

    private void createTermMileageMap() {
        PaymentCalculator calculator = getDefaultStateCalculator();
        if (calculator != null) {
            for (ResidualValue value : calculator.getDefaultRVs()) {
                // This is the inverse layout: the same two values give termMileageMap[36] =
                // {10000:0.55} and termMileageMap[24] = {10000:0.6}.
                if (null != termMileageMap.get(value.getTerm())) {
                    termMileageMap.get(value.getTerm()).put(value.getMiles(), value.getResidualValue());
                } else {
                    SparseArray<Double> map = new SparseArray<>();
                    termMileageMap.put(value.getTerm(), map);
                    map.put(value.getMiles(), value.getResidualValue());
                }
            }
        }
    }

    /**
     * Returns the same object as getPaymentCalculator, and both table builders read the RVs
     * through it.
     */
    public PaymentCalculator getDefaultStateCalculator() {
        return paymentCalculator;
    }
}
