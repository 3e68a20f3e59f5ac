/*
 * Extends AGServerResponse with one nested OpenCreditApplicationDetails, read from the
 * creditApplicationDetails key.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGServerResponse;
import com.google.gson.annotations.SerializedName;

public class OpenAppResponse extends AGServerResponse {

    /**
     * The accessors are named getCreditApplicationDetails and setCreditApplicationDetails, after
     * the JSON key rather than the field.
     */
    @SerializedName("creditApplicationDetails")
    private OpenCreditApplicationDetails openCreditApplicationDetails;

    public OpenCreditApplicationDetails getCreditApplicationDetails() {
        return openCreditApplicationDetails;
    }

    public void setCreditApplicationDetails(OpenCreditApplicationDetails openCreditApplicationDetails) {
        this.openCreditApplicationDetails = openCreditApplicationDetails;
    }
}
