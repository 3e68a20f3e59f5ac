/*
 * Wraps a single InventoryItem, the full vehicle record with its dealer and trim.
 */
package com.domain.model.inventory;

public class InventoryVinDetailResponse {

    private InventoryItem inventoryItem;

    public InventoryItem getInventoryItem() {
        return inventoryItem;
    }
}
