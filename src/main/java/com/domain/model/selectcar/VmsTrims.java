/*
 * Holds a trim list response. It carries the trims in trimDTOs beside the product code, platform,
 * correlation id, operation status and server errors. Values pass through the getters and setters
 * unchecked and stay null when absent.
 */
package com.domain.model.selectcar;

import com.domain.model.common.ServerError;

import java.util.List;

public class VmsTrims {
    private String productCode;
    private String platform;
    private String correlationId;
    private String operationStatus;
    private List<ServerError> errorsList;
    /**
     * No SerializedName here, so the response key must be exactly trimDTOs for this list to be
     * filled.
     */
    private List<VmsTrimDTO> trimDTOs;

    /**
     * Returns Object for a String field, so callers cast or use toString, and the same holds for
     * platform and correlationId.
     */
    public Object getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Object getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Object getCorrelationId() {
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

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public List<VmsTrimDTO> getTrimDTOs() {
        return trimDTOs;
    }

    public void setTrimDTOs(List<VmsTrimDTO> trimDTOs) {
        this.trimDTOs = trimDTOs;
    }
}
