/*
 * Declares a single Retrofit POST that sends a ServiceCheck as the body and reads a ServiceCheck
 * back.
 */
package com.data.remote.services.dealers;

import com.domain.model.dealers.ServiceCheck;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceCheckService {

    @POST("v1/utms/util/scheck")
    Call<ServiceCheck> getServices(@Body ServiceCheck serviceCheckDO);
}
