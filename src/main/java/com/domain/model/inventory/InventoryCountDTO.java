/*
 * Carries an InventoryCountResponse under the response field, next to the AGBaseResponse fields;
 * the payload is null until set.
 */
package com.domain.model.inventory;

import com.domain.model.AGBaseResponse;

public class InventoryCountDTO extends AGBaseResponse {
    private InventoryCountResponse response;

    public InventoryCountResponse getResponse() {
        return response;
    }

    public void setResponse(InventoryCountResponse response) {
        this.response = response;
    }
}
