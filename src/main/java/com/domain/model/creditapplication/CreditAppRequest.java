/*
 * Request envelope that nests the application details under the single JSON key
 * creditApplicationDetails, so Gson produces an object with one member.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class CreditAppRequest {

    @SerializedName("creditApplicationDetails")
    private CreditApplicationDetails creditApplicationDetails;

    public CreditApplicationDetails getCreditApplicationDetails() {
        return creditApplicationDetails;
    }

    public void setCreditApplicationDetails(CreditApplicationDetails creditApplicationDetails) {
        this.creditApplicationDetails = creditApplicationDetails;
    }
}
