/*
 * Carries the four values of a password change, each set once by the constructor and written under
 * the annotated JSON keys. The class has no getters or setters, so the constructor's values are
 * what gets sent.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Request body changing the signed-in user's password; userId is the account's email.
 */
public class ChangeExistingPassword {

    @SerializedName("userId")
    private String userId;
    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("accountType")
    private String accountType;

    public ChangeExistingPassword(String userId, String currentPassword, String newPassword, String accountType) {
        this.userId = userId;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.accountType = accountType;
    }
}
