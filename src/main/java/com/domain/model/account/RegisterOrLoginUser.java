/*
 * Immutable request body whose three fields are set only by the constructor and written under the
 * annotated JSON keys. The constructor takes its arguments in the order username, account type,
 * password.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of both register and login.
 */
public class RegisterOrLoginUser {

    @SerializedName("username")
    private String username;
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("password")
    private String password;

    public RegisterOrLoginUser(String username, String accountType, String password) {
        this.username = username;
        this.accountType = accountType;
        this.password = password;
    }
}
