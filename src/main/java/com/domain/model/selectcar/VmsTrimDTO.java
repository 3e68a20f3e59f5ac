/*
 * Describes one vehicle trim and turns its residual value list into two lookup tables keyed by
 * ints. Each table getter rebuilds a fresh SparseArray from residualValues on every call, so
 * nothing is cached. A later setResidualValues shows up on the next lookup. clone gives a shallow
 * copy, so a copy and its original share the same lists and Deal.
 */
package com.domain.model.selectcar;

import android.util.SparseArray;

import com.domain.model.calculator.ResidualValue;

import java.util.List;

public class VmsTrimDTO implements Cloneable {
    private String styleId;
    private int makeId;
    private Long trimId;
    private int modelId;
    private String trimName;
    /**
     * Starts at 0.0 so an unset price reads as zero, but setMsrp accepts null, so callers that
     * unbox the result must check it.
     */
    private Double msrp = 0.0;
    private String imageUrl;
    private int rank;
    private Long year;
    /**
     * Set apart from residualValues, and nothing here keeps this flag in step with whether that
     * list is empty.
     */
    private boolean hasResidualValue;
    private List<ResidualValue> residualValues;
    private Deal deal;
    private List<VmsTrimImage> trimImages;

    public List<ResidualValue> getResidualValues() {
        return residualValues;
    }

    public void setResidualValues(List<ResidualValue> residualValues) {
        this.residualValues = residualValues;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public Long getTrimId() {
        return trimId;
    }

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getTrimName() {
        return trimName;
    }

    public void setTrimName(String trimName) {
        this.trimName = trimName;
    }

    public Double getMsrp() {
        return msrp;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean getHasResidualValue() {
        return hasResidualValue;
    }

    public void setHasResidualValue(boolean hasResidualValue) {
        this.hasResidualValue = hasResidualValue;
    }

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public List<VmsTrimImage> getTrimImages() {
        return trimImages;
    }

    public void setTrimImages(List<VmsTrimImage> trimImages) {
        this.trimImages = trimImages;
    }


    /**
     * Builds a new miles to (term to value) table on each call, walking the whole list every time,
     * so keep the result rather than calling this in a loop.
     */
    public SparseArray<SparseArray<Double>> getMileageTermMap() {
        return createMileageTermMap();
    }


    /**
     * Builds a new term to (miles to value) table on each call, the same way as the mileage table.
     */
    public SparseArray<SparseArray<Double>> getTermMileageMap() {
        return createTermMileageMap();
    }

    /**
     * Groups values by miles, then by term. Rows (10000, 36, 0.55), (10000, 24, 0.62) and (12000,
     * 36, 0.52) give {10000: {24: 0.62, 36: 0.55}, 12000: {36: 0.52}}.
     */
    private SparseArray<SparseArray<Double>> createMileageTermMap() {
        List<ResidualValue> rvList = getResidualValues();
        SparseArray<SparseArray<Double>> mileageTermMap = new SparseArray<SparseArray<Double>>();
        SparseArray<Double> rv;
        // With a null list the returned map is empty.
        if (rvList != null) {
            for (ResidualValue rvItem : rvList) {
                // SparseArray.get gives null for a missing key. The first row for a mileage
                // creates its inner array, later rows add to it, and a repeated miles and term
                // pair overwrites the earlier value.
                if (null != mileageTermMap.get(rvItem.getMiles())) {
                    mileageTermMap.get(rvItem.getMiles()).put(rvItem.getTerm(), rvItem.getResidualValue());
                } else {
                    rv = new SparseArray<>();
                    mileageTermMap.put(rvItem.getMiles(), rv);
                    rv.put(rvItem.getTerm(), rvItem.getResidualValue());
                }
            }
        }
        return mileageTermMap;
    }

    /**
     * Same grouping with the keys swapped: term -> (miles -> value). A repeated term/miles pair
     * keeps the last value, and a null list gives an empty map.
     */
    private SparseArray<SparseArray<Double>> createTermMileageMap() {
        List<ResidualValue> rvList = getResidualValues();
        SparseArray<SparseArray<Double>> termMileageMap = new SparseArray<SparseArray<Double>>();
        SparseArray<Double> rv;
        if (rvList != null) {
            for (ResidualValue rvItem : rvList) {
                if (null != termMileageMap.get(rvItem.getTerm())) {
                    termMileageMap.get(rvItem.getTerm()).put(rvItem.getMiles(), rvItem.getResidualValue());
                } else {
                    rv = new SparseArray<>();
                    termMileageMap.put(rvItem.getTerm(), rv);
                    rv.put(rvItem.getMiles(), rvItem.getResidualValue());
                }
            }
        }
        return termMileageMap;
    }

    /**
     * Object.clone copies each field reference, so residualValues, trimImages and deal are shared
     * with the copy, while reassigning any field on one object leaves the other unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
