package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Request body setting a new password with the token from the reset email.
 */
public class ChangePassword {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("token")
    private String token;

    public ChangePassword(String email, String password, String token) {
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
