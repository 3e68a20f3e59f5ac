/*
 * Wraps one CreditApplication under the JSON key creditApplication, giving the request body its
 * outer object. The getter returns null until setCreditApplication or deserialization fills it.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around the credit application sent in a request.
 */
public class CreditApplicationDetails {

    @SerializedName("creditApplication")
    private CreditApplication creditApplication;

    public CreditApplication getCreditApplication() {
        return creditApplication;
    }

    public void setCreditApplication(CreditApplication creditApplication) {
        this.creditApplication = creditApplication;
    }
}
