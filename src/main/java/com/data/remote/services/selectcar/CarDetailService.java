/*
 * Declares Retrofit GETs that fetch trims for a make and model. One overload adds the year, and
 * two further calls add the year and pick the used or trade-in listing by a fixed path suffix.
 */
package com.data.remote.services.selectcar;

import com.domain.model.selectcar.VmsTrims;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CarDetailService {
    @GET("v1/vms/trims/make/{makeId}/model/{modelId}")
    Call<VmsTrims> getCarDetail(@Path("makeId") String makeId, @Path("modelId") String modelId);

    /**
     * Overload of the call above; the year-scoped path is used only when three arguments are
     * passed.
     */
    @GET("v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}")
    Call<VmsTrims> getCarDetail(@Path("makeId") String makeId, @Path("modelId") String modelId, @Path("year") String year);

    /**
     * Same path as the year-scoped overload with /used appended.
     */
    @GET("v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}/used")
    Call<VmsTrims> getUsedCarDetail(@Path("makeId") String makeId, @Path("modelId") String modelId,
                                    @Path("year") String year);

    @GET("v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}/tradein")
    Call<VmsTrims> getTradeInCarDetail(@Path("makeId") String makeId, @Path("modelId") String modelId,
                                       @Path("year") String year);
}
