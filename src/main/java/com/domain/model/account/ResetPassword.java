/*
 * Holds an email and account type, both fixed by the constructor and sent under the annotated JSON
 * keys, with no getters or setters.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking for a password-reset email.
 */
public class ResetPassword {

    @SerializedName("email")
    private String email;
    @SerializedName("accountType")
    private String accountType;

    public ResetPassword(String email, String accountType) {
        this.email = email;
        this.accountType = accountType;
    }
}
