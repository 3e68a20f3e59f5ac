/*
 * Carries one lender-specific value, the user's IP address, as a plain string that Gson maps from
 * the userIpAddress key.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class LenderSpecificDetails {

    @SerializedName("userIpAddress")
    private String userIpAddress;

    public String getUserIpAddress() {
        return userIpAddress;
    }

    public void setUserIpAddress(String userIpAddress) {
        this.userIpAddress = userIpAddress;
    }
}
