/*
 * Carries an InventoryVinDetailResponse next to the AGBaseResponse fields. SerializedName pins the
 * JSON key to response for Gson, even if the field is renamed.
 */
package com.domain.model.inventory;

import com.domain.model.AGBaseResponse;
import com.google.gson.annotations.SerializedName;

public class InventoryVinDetailDTO extends AGBaseResponse {

    @SerializedName("response")
    private InventoryVinDetailResponse response;

    public InventoryVinDetailResponse getResponse() {
        return response;
    }

    public void setResponse(InventoryVinDetailResponse response) {
        this.response = response;
    }
}
