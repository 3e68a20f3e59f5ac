/*
 * Maps a JSON response body through Gson into correlation, status, platform and product strings, a
 * list of ServerError objects, a nested Token and a User. Every getter returns its stored field
 * and every setter replaces it with no checks, so an instance can also be built by hand. Any key
 * missing from the body leaves its field null.
 */
package com.domain.model.account;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterUserResponse {

    @SerializedName("correlationId")
    private String mCorrelationId;
    /**
     * The errorsList key is parsed into ServerError objects here, while RetrieveUserResponse reads
     * the same key as plain strings.
     */
    @SerializedName("errorsList")
    private List<ServerError> mServerError;
    @SerializedName("operationStatus")
    private String mOperationStatus;
    @SerializedName("platform")
    private String mPlatform;
    @SerializedName("productCode")
    private String mProductCode;
    @SerializedName("token")
    private Token mToken;
    @SerializedName("user")
    private User mUser;

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        mCorrelationId = correlationId;
    }

    /**
     * The getter and setter are named after the JSON key errorsList rather than the field, and
     * they hand over the list reference itself.
     */
    public List<ServerError> getErrorsList() {
        return mServerError;
    }

    public void setErrorsList(List<ServerError> serverError) {
        mServerError = serverError;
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

    public Token getToken() {
        return mToken;
    }

    public void setToken(Token token) {
        mToken = token;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

}
