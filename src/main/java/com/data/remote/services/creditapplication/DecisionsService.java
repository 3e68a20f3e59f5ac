package com.data.remote.services.creditapplication;

import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DecisionsService {

    /**
     * Relative to the client's base URL, the fallback URL (the garvolia.baseUrl setting).
     */
    @Headers("Content-Type: application/json")
    @POST("api/offers/action")
    Call<List<NextStepsCtaResponse>> nextStepsCTA(@Body NextStepsCtaRequest nextStepsCtaRequest);
}
