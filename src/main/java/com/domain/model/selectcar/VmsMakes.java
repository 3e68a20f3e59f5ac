/*
 * Holds a car make list response. The JSON array makeDTOs lands in carMakes, and the other fields
 * carry product code, platform, correlation id, operation status and server errors. The getters
 * and setters pass values through unchecked, so any field is null when the response leaves it out.
 */
package com.domain.model.selectcar;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VmsMakes {
    /**
     * The JSON key is makeDTOs, not the field name, so renaming the field is harmless but changing
     * this key stops the list from being filled.
     */
    @SerializedName("makeDTOs")
    private List<CarMake> carMakes;
    private String productCode;
    private String platform;
    private String correlationId;
    private String operationStatus;
    private List<ServerError> errorsList;

    public List<CarMake> getCarMakes() {
        return carMakes;
    }

    public void setCarMakes(List<CarMake> carMakes) {
        this.carMakes = carMakes;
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

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }
}
