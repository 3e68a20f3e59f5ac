/*
 * Maps a flat login response body, where the token fields sit at the top level instead of inside a
 * nested Token. It also reads two keys named 100 and 200 as strings. Gson fills every field from
 * its SerializedName, and the setters let callers fill or overwrite the same values by hand. The
 * numeric time fields are boxed Long, so missing keys yield null rather than zero.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {

    /**
     * Numeral keys are valid in a JSON object but cannot be Java field names, so SerializedName
     * maps them onto m100 and m200, which get100, set100, get200 and set200 expose.
     */
    @SerializedName("100")
    private String m100;
    @SerializedName("200")
    private String m200;
    @SerializedName("access_token")
    private String mAccessToken;
    /**
     * Read as Long, so a numeric create_date such as 1500 becomes 1500L, while a non-numeric
     * string makes Gson throw JsonSyntaxException.
     */
    @SerializedName("create_date")
    private Long mCreateDate;
    @SerializedName("exp_date")
    private Long mExpDate;
    /**
     * Stays null when the key is absent, so unboxing it into a long throws NullPointerException.
     */
    @SerializedName("expires_in")
    private Long mExpiresIn;
    /**
     * Mapped by SerializedName here, unlike the unannotated jti in GarvoliaAuthTokenContainer.
     */
    @SerializedName("jti")
    private String mJti;
    @SerializedName("refresh_token")
    private String mRefreshToken;
    @SerializedName("scope")
    private String mScope;
    @SerializedName("token_type")
    private String mTokenType;

    public String get100() {
        return m100;
    }

    public void set100(String m100) {
        this.m100 = m100;
    }

    public String get200() {
        return m200;
    }

    public void set200(String m200) {
        this.m200 = m200;
    }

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

    public String getJti() {
        return mJti;
    }

    public void setJti(String jti) {
        mJti = jti;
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
