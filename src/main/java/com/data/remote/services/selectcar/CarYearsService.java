/*
 * Declares one Retrofit GET that returns model years for a model id, parsed into an untyped
 * Object.
 */
package com.data.remote.services.selectcar;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CarYearsService {
    @GET("vms/modelyears/model/{modelId}")
    Call<Object> getCarYears(@Path("modelId") String modelId);
}
