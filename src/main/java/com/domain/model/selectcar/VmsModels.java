/*
 * Holds a car model list response. The models arrive under the JSON key modelNameDTOs, beside the
 * product code, platform, correlation id, operation status and server errors. Setters take typed
 * values, but several getters hand them back with wider types.
 */
package com.domain.model.selectcar;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VmsModels {
    private String productCode;
    private String platform;
    private String correlationId;
    private String operationStatus;
    private List<ServerError> errorsList;
    /**
     * Filled from the JSON key modelNameDTOs, so that key, not carModels, must match the response.
     */
    @SerializedName("modelNameDTOs")
    private List<ModelNameDTO> carModels;

    /**
     * The field is a String but the return type is Object, so callers need a cast or toString to
     * use it as text, and the same holds for platform and correlationId.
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

    /**
     * The return type is List<?>, so callers read ServerError items only after a cast.
     */
    public List<?> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public List<ModelNameDTO> getCarModels() {
        return carModels;
    }

    public void setCarModels(List<ModelNameDTO> carModels) {
        this.carModels = carModels;
    }
}
