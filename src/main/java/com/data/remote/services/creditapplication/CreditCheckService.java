/*
 * Declares the Retrofit endpoints for credit applications: fetching the latest application,
 * history, summaries, lender-match status and applicant data; marking an offer as viewed;
 * submitting; posting a lead; and creating, updating, listing, reading and submitting open
 * applications. Most calls take the Authorization header value as a parameter.
 * Application-specific calls place the application number in the URL path.
 */
package com.data.remote.services.creditapplication;

import com.domain.model.creditapplication.CAHistoryDetailsResponse;
import com.domain.model.creditapplication.CAHistoryResponse;
import com.domain.model.creditapplication.CreditAppRequest;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.IndividualPIIResponse;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.model.creditapplication.OpenCreditAppResponse;
import com.domain.model.creditapplication.OpenCreditAppsListResponse;
import com.domain.model.creditapplication.PostLeadDetails;
import com.domain.model.creditapplication.PostLeadResponse;
import com.domain.model.creditapplication.SendLenderOfferResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CreditCheckService {

    @GET("v1/cams/creditapplication/latest")
    Call<CreditAppResponse> getLatestApplication(@Header("Authorization") String token);

    @GET("v1/cams/creditapplicationhistory")
    Call<CAHistoryResponse> getCreditAppHistory(@Header("Authorization") String token);

    /**
     * The application number replaces the placeholder in the path and is URL-encoded by Retrofit.
     */
    @GET("v1/cams/creditapplication/summary/{agCreditApplicationNumber}")
    Call<CAHistoryDetailsResponse> getCreditAppDetails(@Header("Authorization") String token,
                                                       @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber);

    /**
     * Returns the raw response body, so the caller must read and parse the status itself and close
     * the body.
     */
    @GET("v1/cams/creditapplication/agnumber/{agCreditApplicationNumber}/status")
    Call<ResponseBody> getLenderMatchStatus(@Header("Authorization") String token,
                                            @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber);

    @GET("v1/cams/creditapplication/individual/agnumber/{agCreditApplicationNumber}")
    Call<IndividualPIIResponse> getApplicantPIIData(@Header("Authorization") String token,
                                                    @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber);

    /**
     * The Long offer ID is converted to its string form in the path; Retrofit rejects a null path
     * value with an IllegalArgumentException.
     */
    @PUT("v1/cams/creditdecision/viewed/{offerID}")
    Call<SendLenderOfferResponse> postViewedLenderOfferId(@Header("Authorization") String token, @Path("offerID") Long
            offerId);

    @Headers("Content-Type: application/json")
    @POST("v1/cams/creditapplication")
    Call<CreditAppResponse> submitCreditApp(@Header("Authorization")
                                            String authToken, @Body CreditAppRequest creditAppRequest);

    /**
     * This is the only endpoint here that sends no Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/ldms/postlead")
    Call<PostLeadResponse> postLead(@Body PostLeadDetails postLeadDetails);

    // Open app
    @Headers("Content-Type: application/json")
    @POST("v1/cams/opencreditapplication/new")
    Call<OpenAppResponse> createNewOpenCreditApplication(@Header("Authorization") String header,
                                                         @Body Object body);

    /**
     * Updates use the same request model as a full submission, keyed by the application number in
     * the path.
     */
    @PUT("v1/cams/opencreditapplication/agnumber/{agCreditApplicationNumber}")
    Call<OpenAppResponse> updateOpenCreditApplication(@Header("Authorization") String header,
                                                      @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber,
                                                      @Body CreditAppRequest creditAppRequest);

    @GET("v1/cams/opencreditapplications")
    Call<OpenCreditAppsListResponse> getAllOpenCreditApplications(@Header("Authorization") String header);

    @GET("v1/cams/opencreditapplication/agnumber/{agCreditApplicationNumber}")
    Call<OpenCreditAppResponse> getOpenCreditApplication(@Header("Authorization") String header,
                                                         @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber);

    /**
     * The body is typed as Object, so the converter serializes whatever runtime object the caller
     * passes.
     */
    @POST("v1/cams/opencreditapplication/submit/agnumber/{agCreditApplicationNumber}")
    Call<CreditAppResponse> submitOpenCreditApplication(@Header("Authorization") String authToken,
                                                        @Path(value = "agCreditApplicationNumber") String agCreditApplicationNumber,
                                                        @Body Object body);

}
