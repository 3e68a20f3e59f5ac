package com.domain.interactors.inventory;

import com.domain.interactors.base.Interactor;
import com.domain.model.inventory.InventoryFiltersResponse;

import java.util.HashMap;

/**
 * Interactor for loading a list of inventory filters values. This is a list of available criteria-types
 * that you can use to filter the vehicle query by, and the values for each criteria.
 */
public interface InventoryFiltersInteractor extends Interactor {

    /**
     * Takes a raw map, so callers must supply the keys and value types the implementation expects.
     */
    void loadFilters(HashMap queryParams);

    interface Callback {
        void onFiltersLoaded(InventoryFiltersResponse inventoryFiltersResponse);
        void onFiltersError();
        /**
         * Separate from onFiltersLoaded so a refresh can be told apart from the first load.
         */
        void onFiltersRefreshed(InventoryFiltersResponse inventoryFiltersResponse);
        void onCancelled();
    }
}
