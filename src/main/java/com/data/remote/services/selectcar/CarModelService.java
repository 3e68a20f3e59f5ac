package com.data.remote.services.selectcar;

import com.domain.model.selectcar.GetModelResponse;
import com.domain.model.selectcar.VmsModels;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrieves interface service for cars
 */

public interface CarModelService {
    /**
     * Returns models for a make
     *
     * @return {@link Call< VmsModels >}
     */
    @GET("v1/vms/models/make/{makeId}")
    Call<VmsModels> getCarModels(@Path("makeId") String makeId, @Query("dealerId") Long dealerId);

    /**
     * THis will get the selectcar detail from vms related to new car.
     */
    @GET("v1/vms/model/{modelId}")
    Call<GetModelResponse> getCarModel(@Path("modelId") String modelId);

    /**
     * Returns models for a used car any used car
     *
     * @return {@link Call< VmsModels >}
     */
    @GET("v1/vms/models/make/{makeId}/used")
    Call<VmsModels> getUsedCarModels(@Path("makeId") String makeId);

    /**
     * Returns models for a make for trade-in cars
     *
     * @return {@link Call< VmsModels >}
     */
    @GET("v1/vms/models/make/{makeId}/tradein")
    Call<VmsModels> getTradeInCarModels(@Path("makeId") String makeId);

    /**
     * THis will get the selectcar detail from vms related to used car.
     */
    @GET("v1/vms/model/{modelId}/used")
    Call<GetModelResponse> getUsedCarModel(@Path("modelId") String modelId);
}
