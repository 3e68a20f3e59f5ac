/*
 * Holds one trim's pricing, monthly payment and residual values, and indexes those values two ways
 * on demand. Each map getter builds its map from residualValues the first time it finds its cache
 * null, then keeps returning that cached map. setResidualValues clears both caches, so the next
 * call to either getter rebuilds from the new list. Editing the list in place after a build is not
 * seen until the list is set again.
 */
package com.domain.model.selectcar;

import com.domain.model.calculator.ResidualValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarTrim {
    private Long trimId;
    private Long vinHeaderId;
    private Double msrp;
    private Double monthlyPayment;
    private int monthlyTerm;
    private String trim;
    private String style;
    private String imageUrl;
    private List<ResidualValue> residualValues;
    /**
     * Cache keyed by miles, then by term, giving the residual value; null means it has not been
     * built yet.
     */
    private Map<Integer, Map<Integer, Double>> mileageTermMap = null;
    private Map<Integer, Map<Integer, Double>> termMileageMap = null;

    public void setResidualValues(List<ResidualValue> residualValues) {
        // Both caches are cleared before the new list is stored, so neither getter returns maps
        // built from the old list.
        this.mileageTermMap = null;
        this.termMileageMap = null;
        this.residualValues = residualValues;
    }

    public List<ResidualValue> getResidualValues() {
        return this.residualValues;
    }
    public Long getTrimId() {
        return trimId;
    }
    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }
    public Long getVinHeaderId() {
        return vinHeaderId;
    }
    public void setVinHeaderId(Long vinHeaderId) {
        this.vinHeaderId = vinHeaderId;
    }
    public Double getMsrp() {
        return msrp;
    }
    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }
    public Double getMonthlyPayment() {
        return monthlyPayment;
    }
    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }
    public int getMonthlyTerm() {
        return monthlyTerm;
    }
    public void setMonthlyTerm(int monthlyTerm) {
        this.monthlyTerm = monthlyTerm;
    }
    public String getTrim() {
        return trim;
    }
    public void setTrim(String trim) {
        this.trim = trim;
    }
    public String getStyle() {
        return style;
    }
    public void setStyle(String style) {
        this.style = style;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * If residualValues is null nothing is built, so this returns null and tries the build again
     * on the next call.
     */
    public Map<Integer,  Map<Integer, Double>> getMileageTermMap() {

        if (mileageTermMap == null) {
            createMileageTermMap();
        } 

        return mileageTermMap;
    }

    public Map<Integer,  Map<Integer, Double>> getTermMileageMap() {
        if (termMileageMap == null) {
            createTermMileageMap();
        } 

        return termMileageMap;
    }

    /**
     * Groups residual values by term, then by miles; a repeated term and miles pair keeps the
     * value that comes last in the list. Example: entries (term 36, miles 10000, 0.55) and (36,
     * 12000, 0.53) give {36: {10000: 0.55, 12000: 0.53}}.
     */
    private void createTermMileageMap() {
        if (residualValues != null){
            if (termMileageMap == null) {
                termMileageMap = new HashMap<>();
            }

            for (ResidualValue value : residualValues) {
                
                if (termMileageMap.containsKey(value.getTerm())) {
                    termMileageMap.get(value.getTerm()).put(value.getMiles(), value.getResidualValue());
                } else {
                    Map<Integer, Double> map = new HashMap<>();
                    termMileageMap.put(value.getTerm(), map);
                    map.put(value.getMiles(), value.getResidualValue());
                }
            }
        }
    }

    /**
     * Same grouping with the keys swapped: the two example entries give {10000: {36: 0.55}, 12000:
     * {36: 0.53}}.
     */
    private void createMileageTermMap() {
        if (residualValues != null){
            if (mileageTermMap == null) {
                mileageTermMap = new HashMap<>();
            }

            for (ResidualValue value : residualValues) {
                
                if (mileageTermMap.containsKey(value.getMiles())) {
                    mileageTermMap.get(value.getMiles()).put(value.getTerm(), value.getResidualValue());
                } else {
                    Map<Integer, Double> map = new HashMap<>();
                    mileageTermMap.put(value.getMiles(), map);
                    map.put(value.getTerm(), value.getResidualValue());
                }
            }
        }
    }
}
