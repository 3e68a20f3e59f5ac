/*
 * Holds the number of matching inventory vehicles; it reads 0 when the count is absent.
 */
package com.domain.model.inventory;

public class InventoryCountResponse {

    private int inventoryCount;

    public int getInventoryCount() {
        return inventoryCount;
    }
}
