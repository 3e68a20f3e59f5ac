/*
 * Adds one CreditAppResponse, read from the creditApplication key, to the fields of
 * AGServerResponse. It is the element type used by both OpenCreditAppResponse and
 * OpenCreditAppsListResponse.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGServerResponse;
import com.google.gson.annotations.SerializedName;

public class SingleCreditAppResponse extends AGServerResponse {

    @SerializedName("creditApplication")
    private CreditAppResponse creditAppResponse;

    public CreditAppResponse getCreditAppResponse() {
        return creditAppResponse;
    }

    public void setCreditAppResponse(CreditAppResponse creditAppResponse) {
        this.creditAppResponse = creditAppResponse;
    }
}
