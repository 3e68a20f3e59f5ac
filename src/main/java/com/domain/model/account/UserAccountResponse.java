/*
 * Maps a JSON response body through Gson into correlation, status, platform and product strings,
 * ServerError entries, a nested Token and a User, plus a data string. It mirrors
 * RegisterUserResponse apart from that extra field, which sits after the accessors. Getters and
 * setters read and replace fields without checks, and keys absent from the body stay null.
 */
package com.domain.model.account;

import com.domain.model.common.ServerError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAccountResponse {

    @SerializedName("correlationId")
    private String mCorrelationId;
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

    /**
     * Typed as String, so Gson accepts a JSON string, number or boolean under data, storing a
     * number or boolean as text. A JSON object or array under data makes parsing fail.
     */
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
