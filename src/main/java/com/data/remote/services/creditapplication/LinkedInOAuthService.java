/*
 * Declares the OAuth endpoints for the authorization step and the token exchange, resolved
 * relative to the client's base URL.
 */
package com.data.remote.services.creditapplication;

import com.domain.model.creditapplication.LinkedInOAuthAccessToken;
import com.domain.model.creditapplication.LinkedInOAuthAuthToken;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LinkedInOAuthService {

    /**
     * The four values are appended as query parameters; a null argument is left out of the URL.
     */
    @GET("authorization")
    Call<LinkedInOAuthAccessToken> getAuthToken(
            @Query("response_type") String responseType, @Query("client_id") String clientId,
            @Query("state") String state, @Query("redirect_uri") String redirectUri);

    /**
     * The header declares form encoding, but the body object is still serialized by the client's
     * converter instead of being sent as separate form fields.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("accessToken")
    Call<LinkedInOAuthAccessToken> getAccessToken(@Body LinkedInOAuthAuthToken oAuthAuthToken);
}
