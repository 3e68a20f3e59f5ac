/*
 * Response wrapper that adds one credit application summary to the fields inherited from
 * AGBaseResponse.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGBaseResponse;
import com.google.gson.annotations.SerializedName;

public class CAHistoryDetailsResponse extends AGBaseResponse {

    /**
     * Gson reads this from the key named in the annotation; if that string changes, a reply with
     * the old key leaves the field null.
     */
    @SerializedName("creditApplicationSummary")
    private CreditApplicationSummary creditApplicationSummary;

    public CreditApplicationSummary getCreditApplicationSummary() {
        return creditApplicationSummary;
    }

    public void setCreditApplicationSummary(CreditApplicationSummary creditApplicationSummary) {
        this.creditApplicationSummary = creditApplicationSummary;
    }

}
