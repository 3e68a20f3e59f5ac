/*
 * Wraps one SingleCreditAppResponse under the response key, together with a list of ServerError
 * entries and an operation status string, as Gson reads them. Nothing here ties the status to
 * whether errors or a response are present.
 */
package com.domain.model.creditapplication;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenCreditAppResponse {

    /**
     * The field is singular, but its accessors are getCreditAppResponses and
     * setCreditAppResponses, the same names that return a List in OpenCreditAppsListResponse.
     */
    @SerializedName("response")
    private SingleCreditAppResponse creditAppResponse;

    /**
     * Null, not empty, when the JSON has no errorsList key.
     */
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

    public SingleCreditAppResponse getCreditAppResponses() {
        return creditAppResponse;
    }

    public void setCreditAppResponses(SingleCreditAppResponse creditAppResponse) {
        this.creditAppResponse = creditAppResponse;
    }

}
