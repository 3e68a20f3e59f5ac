/*
 * Inventory queries keyed by query-string maps. Results, filters and counts return directly, while
 * the single-VIN detail returns an Observable.
 */
package com.domain.repository.base.inventory;

import com.domain.model.inventory.InventoryCountResponse;
import com.domain.model.inventory.InventoryFiltersDTO;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.inventory.InventoryVinDetailDTO;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Dealer inventory: results, filters, result count and one vehicle's detail.
 */
public interface InventoryRepository {
    /**
     * Takes any Map, while the filters and count calls require a HashMap.
     */
    InventoryResponse fetchInventory(Map<String, String> queryString);

    InventoryFiltersDTO fetchInventoryFilters(HashMap<String, String> queryString);

    /**
     * The only asynchronous call here: it returns an RxJava Observable rather than a value.
     */
    Observable<InventoryVinDetailDTO> fetchVinDetail(String vin);

    InventoryCountResponse fetchInventoryCount(HashMap<String, String> queryString);
}
