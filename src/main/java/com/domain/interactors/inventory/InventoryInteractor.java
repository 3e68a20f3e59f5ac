package com.domain.interactors.inventory;

import com.domain.interactors.base.Interactor;
import com.domain.model.inventory.InventoryResponse;

import java.util.Map;

/**
 * Interactor for loading inventory results. This is the vehicle results of a given query.
 */
public interface InventoryInteractor extends Interactor {

    /**
     * Query parameters are typed as string to string, unlike the raw maps of the count and filters
     * interactors.
     */
    void loadInventory(Map<String, String> queryParams);

    interface Callback {
        void onInventoryLoaded(InventoryResponse inventoryResponse);
        void onInventoryError();
    }
}
