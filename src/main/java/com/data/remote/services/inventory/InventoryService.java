/*
 * Declares Retrofit GETs for inventory. The filters, count and listing calls take a free-form
 * query map, while VIN details take a single vin query parameter.
 */
package com.data.remote.services.inventory;

import com.domain.model.inventory.InventoryCountDTO;
import com.domain.model.inventory.InventoryDTO;
import com.domain.model.inventory.InventoryFiltersDTO;
import com.domain.model.inventory.InventoryVinDetailDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InventoryService {
    /**
     * Each map entry is appended as one query parameter, so a map holding make=x yields ?make=x;
     * an empty map adds no parameters.
     */
    @GET("v1/ims/inventory/filters")
    Call<InventoryFiltersDTO> getInventoryFilters(@QueryMap Map<String, String> queryMap);

    @GET("v1/ims/inventory/count")
    Call<InventoryCountDTO> getInventoryCount(@QueryMap Map<String, String> queryMap);

    @GET("v1/ims/inventory")
    Call<InventoryDTO> getInventory(@QueryMap Map<String, String> queryMap);

    @GET("v1/ims/inventory/vin")
    Call<InventoryVinDetailDTO> getVinDetails(@Query("vin") String vinNo);
}
