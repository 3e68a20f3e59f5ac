package com.domain.interactors.inventory;

import com.domain.interactors.base.Interactor;

import java.util.HashMap;

/**
 * Interactor for loading inventory results count. This is the number of results of a given vehicle query.
 */
public interface InventoryCountInteractor extends Interactor {

    /**
     * The map is raw, so key and value types are not enforced by the compiler.
     */
    void loadCount(HashMap queryParams);

    interface Callback {
        /**
         * Receives the number of results for the query, not the results themselves.
         */
        void onCountLoaded(int resultsCount);
        void onCountError();
    }
}
