/*
 * Declares one Retrofit GET that searches for dealers around a point. It places latitude,
 * longitude, radius and make id into the path, and Retrofit's default conversion writes each
 * Double with toString.
 */
package com.data.remote.services.dealers;

import com.domain.model.dealers.FindDealersResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FindDealersService {

    /**
     * Finds dealers in the input Radius by lat and long.
     */
    @GET("v1/dms/dealer/find/lat/{lat}/long/{long}/rad/{radius}/makeid/{makeId}")
    Call<FindDealersResponse> findDealersInRadius(@Path("lat") Double lat,
                                                  @Path("long") Double lon,
                                                  @Path("radius") Double rad,
                                                  @Path("makeId") String makeId);
}
