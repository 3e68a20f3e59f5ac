/*
 * Gson fills all four fields from JSON. Only the nested CreditAppResponse under the
 * creditApplication key has a getter, and there is no setter, so the class offers no way to change
 * these values.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

public class OpenCreditApplicationDetails {

    @SerializedName("correlationId")
    private String correlationId;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("creditApplicationDetailsId")
    private Long creditApplicationDetailsId;

    @SerializedName("creditApplication")
    private CreditAppResponse creditAppResponse;

    public CreditAppResponse getCreditAppResponse() {
        return creditAppResponse;
    }

}
