/*
 * Mutable holder of Long trade-in and retail figures, trim and style identifiers, mileage and
 * state. It also carries an operation status string and a list of ServerError entries reported
 * with them. Every field is a reference type with no initializer, so anything not filled in stays
 * null. Setters replace values one at a time with no cross-checks.
 */
package com.domain.model.creditapplication;

import com.domain.model.common.ServerError;

import java.util.List;

public class BlackBookDetails {

    /**
     * Trade-in comes in three variants (clean, average, rough) and base retail in two; they are
     * independent fields, and no ordering between their values is enforced.
     */
    private Long adjustedTradeinClean;
    private Long baseRetailXclean;
    private Long baseRetailClean;
    private Long adjustedTradeinAvg;
    /**
     * The setter keeps the given list itself, so later changes to that list are visible through
     * getErrorsList.
     */
    private List<ServerError> errorsList;
    private Long adjustedTradeinRough;
    private Long trimId;
    /**
     * A plain String; matching it against values such as SUCCESS or FAILURE in CreditAppConstants
     * is left to callers.
     */
    private String operationStatus;
    /**
     * chromeStyleId is a String while trimId is a Long, so the two identifiers cannot be compared
     * without conversion.
     */
    private String chromeStyleId;
    private Long mileage;
    private String state;



    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public Long getBaseRetailXclean() {
        return baseRetailXclean;
    }

    public void setBaseRetailXclean(Long baseRetailXclean) {
        this.baseRetailXclean = baseRetailXclean;
    }

    public Long getBaseRetailClean() {
        return baseRetailClean;
    }

    public void setBaseRetailClean(Long baseRetailClean) {
        this.baseRetailClean = baseRetailClean;
    }

    public Long getAdjustedTradeinClean() {
        return adjustedTradeinClean;
    }

    public void setAdjustedTradeinClean(Long adjustedTradeinClean) {
        this.adjustedTradeinClean = adjustedTradeinClean;
    }

    public Long getAdjustedTradeinAvg() {
        return adjustedTradeinAvg;
    }

    public void setAdjustedTradeinAvg(Long adjustedTradeinAvg) {
        this.adjustedTradeinAvg = adjustedTradeinAvg;
    }

    public Long getAdjustedTradeinRough() {
        return adjustedTradeinRough;
    }

    public void setAdjustedTradeinRough(Long adjustedTradeinRough) {
        this.adjustedTradeinRough = adjustedTradeinRough;
    }

    public Long getTrimId() {
        return trimId;
    }

    public void setTrimId(Long trimId) {
        this.trimId = trimId;
    }

    public String getChromeStyleId() {
        return chromeStyleId;
    }

    public void setChromeStyleId(String chromeStyleId) {
        this.chromeStyleId = chromeStyleId;
    }

    public Long getMileage() {
        return mileage;
    }

    public void setMileage(Long mileage) {
        this.mileage = mileage;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
