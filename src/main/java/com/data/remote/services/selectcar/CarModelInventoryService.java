package com.data.remote.services.selectcar;

import com.domain.model.selectcar.VmsModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrieves interface service for cars
 */

public interface CarModelInventoryService {
    /**
     * Returns models for a make inventory
     *
     * @return {@link Call< VmsModels >}
     */
    @GET("v1/vms/models/make/{makeId}/inventory")
    Call<VmsModels> getCarModelsInventoryByDealer(@Path("makeId") String makeId, @Query("dealerId") Long dealerId);
}
