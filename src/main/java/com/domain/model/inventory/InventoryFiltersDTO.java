/*
 * Carries an InventoryFiltersResponse under the response field, next to the AGBaseResponse fields;
 * null until setResponse runs.
 */
package com.domain.model.inventory;

import com.domain.model.AGBaseResponse;

public class InventoryFiltersDTO extends AGBaseResponse {
    private InventoryFiltersResponse response;

    public InventoryFiltersResponse getResponse() {
        return response;
    }

    public void setResponse(InventoryFiltersResponse response) {
        this.response = response;
    }
}
