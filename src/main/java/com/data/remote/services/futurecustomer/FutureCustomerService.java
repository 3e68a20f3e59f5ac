/*
 * Declares a single Retrofit POST that sends a FutureCustomers object as the request body and
 * receives the same type in the response.
 */
package com.data.remote.services.futurecustomer;

import com.domain.model.marketing.FutureCustomers;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FutureCustomerService {

    @POST("v1/utms/util/futureCustomers")
    Call<FutureCustomers> getServices(@Body FutureCustomers futureCustomerDO);
}
