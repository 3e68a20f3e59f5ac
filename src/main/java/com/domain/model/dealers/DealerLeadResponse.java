/*
 * Gson-mapped response on top of AGBaseResponse that reads a list of dealer IDs and a boolean flag
 * from the JSON keys dealerIds and useFilter, with getters only.
 */
package com.domain.model.dealers;

import com.domain.model.AGBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerLeadResponse extends AGBaseResponse {

    @SerializedName("dealerIds")
    private List<Long> dealerIds;

    @SerializedName("useFilter")
    private boolean useFilter;

    public List<Long> getDealerIds() {
        return dealerIds;
    }

    public boolean isUseFilter() {
        return useFilter;
    }

}
