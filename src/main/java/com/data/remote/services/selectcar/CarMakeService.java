package com.data.remote.services.selectcar;

import com.domain.model.selectcar.VmsMakes;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The new, used and tradein makes lists come from sibling paths with different suffixes.
 */
public interface CarMakeService {
    /**
     * Returns the vehicle makes for new cars
     *
     * @return {@link Call<VmsMakes>}
     */
    @GET("v1/vms/makes")
    Call<VmsMakes> getCarMakes();

    /**
     * Returns the vehicle makes for used cars
     *
     * @return {@link Call<VmsMakes>}
     */
    @GET("v1/vms/makes/used")
    Call<VmsMakes> getUsedCarMakes();

    /**
     * Returns the vehicle makes for tradein cars
     *
     * @return {@link Call<VmsMakes>}
     */
    @GET("v1/vms/makes/tradein")
    Call<VmsMakes> getTradeInCarMakes();
}
