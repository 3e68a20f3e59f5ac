/*
 * Mutable bean with no logic that groups request metadata (correlation ID, operation status,
 * product code, platform) with several checks. State, zip and finance type each pair a value with
 * an enabled flag. Vehicle and dealer have flags of their own, next to dealer and make IDs. It
 * also holds a dealer code and a list of ServerError entries. Every field is read and written only
 * through its getter and setter.
 */
package com.domain.model.dealers;

import com.domain.model.common.ServerError;

import java.util.List;

public class ServiceCheck {

    private String correlationId;
    private String operationStatus;
    private String productCode;
    private String platform;

    //vehicle enabled
    private String state;
    /**
     * Primitive flags start as false, so a flag that no setter ever touched reads the same as one
     * explicitly set to false.
     */
    private boolean vehicleEnabled;
    private boolean dealerEnabled;
    private boolean stateEnabled;
    /**
     * Boxed Longs stay null when unset, unlike the primitive flags beside them.
     */
    private Long dealerId;
    private Long makeId;

    //zip
    private String zip;
    private boolean zipEnabled;

    //finance type
    private String financeType;
    private boolean financeTypeEnabled;

    //dealer code
    private String dealerCode;

    /**
     * Null until setErrorsList runs, and the getter hands back the stored list itself rather than
     * a copy.
     */
    private List<ServerError> errorsList;

    /**
     * Leaves every field at its default: null for objects and strings, false for the flags.
     */
    public ServiceCheck() {
    }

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

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isStateEnabled() {
        return stateEnabled;
    }

    public void setStateEnabled(boolean stateEnabled) {
        this.stateEnabled = stateEnabled;
    }

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public void setDealerId(Long dealerId) {
        this.dealerId = dealerId;
    }

    public boolean isDealerEnabled() {
        return dealerEnabled;
    }

    public void setDealerEnabled(boolean dealerEnabled) {
        this.dealerEnabled = dealerEnabled;
    }

    /**
     * makeId is a Long here, while DealerRequest and Car hold it as a String, so moving it between
     * them needs a conversion.
     */
    public Long getMakeId() {
        return makeId;
    }

    public void setMakeId(Long makeId) {
        this.makeId = makeId;
    }

    public boolean isVehicleEnabled() {
        return vehicleEnabled;
    }

    public void setVehicleEnabled(boolean vehicleEnabled) {
        this.vehicleEnabled = vehicleEnabled;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean isZipEnabled() {
        return zipEnabled;
    }

    public void setZipEnabled(boolean zipEnabled) {
        this.zipEnabled = zipEnabled;
    }

    public String getFinanceType() {
        return financeType;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public boolean isFinanceTypeEnabled() {
        return financeTypeEnabled;
    }

    public void setFinanceTypeEnabled(boolean financeTypeEnabled) {
        this.financeTypeEnabled = financeTypeEnabled;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
