/*
 * Holds a token object as nested in the registration, update and account responses: access and
 * refresh tokens, type, scope, an error pair and three numeric time fields. Gson fills it from the
 * SerializedName keys, and the setters allow the same fields to be set by hand. The time fields
 * are boxed Long, so a missing key gives null instead of zero.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("access_token")
    private String mAccessToken;
    /**
     * A non-numeric string under create_date makes Gson throw JsonSyntaxException. A missing key
     * leaves null, and unboxing that into a long throws NullPointerException.
     */
    @SerializedName("create_date")
    private Long mCreateDate;
    @SerializedName("error")
    private String mError;
    /**
     * Reads error_message, not the error_description key used by GarvoliaAuthTokenContainer.
     */
    @SerializedName("error_message")
    private String mErrorMessage;
    @SerializedName("exp_date")
    private Long mExpDate;
    /**
     * Read as a Long, unlike the String expiresIn in GarvoliaAuthTokenContainer. For a body
     * containing "expires_in": 3600, this holds 3600L.
     */
    @SerializedName("expires_in")
    private Long mExpiresIn;
    @SerializedName("refresh_token")
    private String mRefreshToken;
    @SerializedName("scope")
    private String mScope;
    @SerializedName("token_type")
    private String mTokenType;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public Long getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(Long createDate) {
        mCreateDate = createDate;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public Long getExpDate() {
        return mExpDate;
    }

    public void setExpDate(Long expDate) {
        mExpDate = expDate;
    }

    public Long getExpiresIn() {
        return mExpiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        mExpiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public String getScope() {
        return mScope;
    }

    public void setScope(String scope) {
        mScope = scope;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public void setTokenType(String tokenType) {
        mTokenType = tokenType;
    }

}
