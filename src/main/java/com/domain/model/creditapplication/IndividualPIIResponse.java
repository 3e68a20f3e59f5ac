/*
 * Holds the server's answer about the applicant's personal data: the individual under key
 * individual and any error messages under errorsList.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndividualPIIResponse {

    @SerializedName("individual")
    private Individual individual;
    @SerializedName("errorsList")
    private List<String> errorsList;

    public Individual getIndividual() {
        return individual;
    }

    public List<String> getErrorsList() {
        return errorsList;
    }
}
