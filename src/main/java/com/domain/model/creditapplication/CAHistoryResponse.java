/*
 * Response wrapper that adds a list of credit application overviews to AGBaseResponse.
 */
package com.domain.model.creditapplication;

import com.domain.model.AGBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CAHistoryResponse extends AGBaseResponse {

    /**
     * The JSON key is creditApplicationList while the Java field has an extra s; Gson follows the
     * annotation, so the key string must stay as written.
     */
    @SerializedName("creditApplicationList")
    private List<CreditAppOverview> creditApplicationsList;

    public List<CreditAppOverview> getCreditApplicationsList() {
        return creditApplicationsList;
    }

    public void setCreditApplicationsList(List<CreditAppOverview> creditApplicationsList) {
        this.creditApplicationsList = creditApplicationsList;
    }
}
