/*
 * Parameter object that cannot change once built, pairing a credit check with either a partial
 * flag or an inventory item. The two overloaded setCreditCheck factories are the only way to build
 * one. Whichever factory is used, the other field keeps its default of false or null.
 */
package com.domain.model.common;

import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.inventory.InventoryItem;

public class PostLeadParams {
    private CreditCheck creditCheck;
    private boolean partial;
    private InventoryItem inventoryItem ;


    private PostLeadParams(CreditCheck creditCheck, boolean partial) {
        this.creditCheck = creditCheck;
        this.partial = partial;
    }

    private PostLeadParams(CreditCheck creditCheck, InventoryItem inventoryItem) {
        this.creditCheck = creditCheck;
        this.inventoryItem = inventoryItem;
    }

    /**
     * Despite the name, each call returns a new object; inventoryItem is null on this path.
     */
    public static PostLeadParams setCreditCheck(CreditCheck creditCheck,boolean partial) {
        return new PostLeadParams(creditCheck,partial);
    }
    /**
     * partial is false on this path, whatever the inventory item holds.
     */
    public static PostLeadParams setCreditCheck(CreditCheck creditCheck, InventoryItem inventoryItem) {
        return new PostLeadParams(creditCheck, inventoryItem);
    }

    public CreditCheck getCreditCheck() {
        return creditCheck;
    }

    public boolean isPartial() {
        return partial;
    }

    public InventoryItem getInventoryItem() {
        return inventoryItem;
    }
}
