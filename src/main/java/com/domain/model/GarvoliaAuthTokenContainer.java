/*
 * Holds a parsed authentication response body, where registration fields, login token fields and
 * an error pair all sit side by side as strings. Gson fills the private fields by reflection from
 * the SerializedName keys, and the class offers only getters, so values cannot be changed through
 * it after parsing. A key absent from the body leaves its field null, so a caller has to check
 * which group of fields actually arrived before reading the token or the error.
 */
package com.domain.model;

import com.domain.model.annotation.AGDescription;
import com.google.gson.annotations.SerializedName;

public class GarvoliaAuthTokenContainer {
    @AGDescription(description = "Returned with /register")
    @SerializedName("token")
    private String token;


    @AGDescription(description = "Returned with /register")
    @SerializedName("message")
    private String message;

    @AGDescription(description = "Returned with /login")
    @SerializedName("access_token")
    private String accessToken;

    @AGDescription(description = "Returned with /login")
    @SerializedName("token_type")
    private String tokenType;

    @AGDescription(description = "Returned with /login")
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Kept as a String here, whereas Token and UserLoginResponse read expires_in, create_date and
     * exp_date as Long, so a numeric JSON value arrives here as its text.
     */
    @AGDescription(description = "Returned with /login")
    @SerializedName("expires_in")
    private String expiresIn;

    @AGDescription(description = "Returned with /login")
    @SerializedName("scope")
    private String scope;

    @AGDescription(description = "Part of error body")
    @SerializedName("error")
    private String error;

    /**
     * Read from the key error_description, or from errorDescription.
     */
    @AGDescription(description = "Part of error body")
    @SerializedName(value = "error_description", alternate = {"errorDescription"})
    private String errorDescription;

    @AGDescription(description = "Returned with /login")
    @SerializedName("create_date")
    private String createDate;

    /**
     * Carries no SerializedName, so Gson matches the JSON key by the field name jti under its
     * default naming policy, and a field naming policy set on the Gson instance would change that
     * key.
     */
    @AGDescription(description = "Part of error body")
    private String jti;

    @AGDescription(description = "Returned with /login")
    @SerializedName("exp_date")
    private String expDate;


    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getJti() {
        return jti;
    }

    public String getExpDate() {
        return expDate;
    }

}
