/*
 * Same shape as OpenCreditAppResponse, except that the response key holds a JSON array, read into
 * a List of SingleCreditAppResponse. Each element carries its own CreditAppResponse and
 * AGServerResponse fields.
 */
package com.domain.model.creditapplication;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenCreditAppsListResponse {

    /**
     * Null when the key is missing and empty when the array is [], so callers must handle both
     * before iterating.
     */
    @SerializedName("response")
    private List<SingleCreditAppResponse> creditAppResponses;

    @SerializedName("errorsList")
    private List<ServerError> errorsList;

    @SerializedName("operationStatus")
    private String operationStatus;

    public List<ServerError> getErrorsList() {
        return errorsList;
    }

    public void setErrorsList(List<ServerError> errorsList) {
        this.errorsList = errorsList;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public List<SingleCreditAppResponse> getCreditAppResponses() {
        return creditAppResponses;
    }

    public void setCreditAppResponses(List<SingleCreditAppResponse> creditAppResponses) {
        this.creditAppResponses = creditAppResponses;
    }

}
