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
     * An absolute URL overrides the client's base URL, so this call always goes to the fixed
     * decisions host.
     */
    @Headers("Content-Type: application/json")
    @POST("https://decisions-dev.vendor.example/api/offers/action")
    Call<List<NextStepsCtaResponse>> nextStepsCTA(@Body NextStepsCtaRequest nextStepsCtaRequest);
}
