/*
 * Bundles a credit application id, the applicant as an Individual and a LenderMatchStatusResponse
 * into one object that Gson maps to and from JSON.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class NextStepsRequest {

    /**
     * Boxed Long, so an absent id stays null instead of 0.
     */
    @SerializedName("creditApplicationId")
    private Long creditApplicationId;
    @SerializedName("user")
    private Individual user;
    /**
     * The field, its getter and setter, and the JSON key all use the camsResponse name, while the
     * type is LenderMatchStatusResponse.
     */
    @SerializedName("camsResponse")
    private LenderMatchStatusResponse camsResponse;

    public Long getCreditApplicationId() {
        return creditApplicationId;
    }

    public void setCreditApplicationId(Long creditApplicationId) {
        this.creditApplicationId = creditApplicationId;
    }

    public Individual getUser() {
        return user;
    }

    public void setUser(Individual user) {
        this.user = user;
    }

    public LenderMatchStatusResponse getCamsResponse() {
        return camsResponse;
    }

    public void setCamsResponse(LenderMatchStatusResponse camsResponse) {
        this.camsResponse = camsResponse;
    }
}
