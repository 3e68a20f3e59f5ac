/*
 * Read-only account profile mapped from the annotated JSON keys. With no setters or constructor
 * arguments, its fields are filled only by deserialization.
 */
package com.domain.model.account;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * A boxed Long, so an absent accountId reads as null rather than zero.
     */
    @SerializedName("accountId")
    private Long accountId;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    public Long getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
