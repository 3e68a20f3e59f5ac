package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The applicant's personal data returned for a credit application.
 */
public class Individual {

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
