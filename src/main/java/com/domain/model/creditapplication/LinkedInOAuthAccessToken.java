/*
 * Read from LinkedIn's token answer: access_token and expires_in map onto camel-case fields, while
 * error is matched by its field name.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * LinkedIn's OAuth access-token answer.
 */
public class LinkedInOAuthAccessToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;
    private String error;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getError() {
        return error;
    }
}
