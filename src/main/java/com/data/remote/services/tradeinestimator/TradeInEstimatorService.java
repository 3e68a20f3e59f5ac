/*
 * Declares one Retrofit GET that returns BlackBook trade-in details. It takes trim id, mileage and
 * state as strings and places them into the path in that order.
 */
package com.data.remote.services.tradeinestimator;

import com.domain.model.creditapplication.BlackBookDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TradeInEstimatorService {
    @GET("v1/vms/vehicletradein/trimId/{trimId}/mileage/{mileage}/state/{state}")
    Call<BlackBookDetails> getBlackbookDetails(@Path("trimId") String trimId,
                                               @Path("mileage") String mileage,
                                               @Path("state") String state);
}
