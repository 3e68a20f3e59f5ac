/*
 * Maps a JSON response body through Gson into correlation, status, platform and product strings,
 * an error list and a User, each with a plain getter and setter. It has no token field, so any
 * token key in the body is ignored, and absent keys leave their fields null.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveUserResponse {

    @SerializedName("correlationId")
    private String mCorrelationId;
    /**
     * The error entries are read as plain strings. An errorsList holding JSON objects, as the
     * ServerError-typed responses expect, would make Gson fail with JsonSyntaxException.
     */
    @SerializedName("errorsList")
    private List<String> mErrorsList;
    @SerializedName("operationStatus")
    private String mOperationStatus;
    @SerializedName("platform")
    private String mPlatform;
    @SerializedName("productCode")
    private String mProductCode;
    @SerializedName("user")
    private User mUser;

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        mCorrelationId = correlationId;
    }

    public List<String> getErrorsList() {
        return mErrorsList;
    }

    public void setErrorsList(List<String> errorsList) {
        mErrorsList = errorsList;
    }

    public String getOperationStatus() {
        return mOperationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        mOperationStatus = operationStatus;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

}
