/*
 * Holds a first name, last name and email, set once in the constructor and written under the
 * annotated JSON keys. The class exposes no accessors.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Request body updating the user's name and email.
 */
public class UserAccount {

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("email")
    private String email;

    public UserAccount(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
