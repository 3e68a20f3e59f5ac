/*
 * Declares Retrofit calls for dealer leads. One posts lead details as a JSON body and returns the
 * post result. The other fetches the list of lead dealers with a plain GET.
 */
package com.data.remote.services.dealers;

import com.domain.model.creditapplication.PostLeadDetails;
import com.domain.model.creditapplication.PostLeadResponse;
import com.domain.model.dealers.DealerLeadResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DealerLeadService {
    @POST("v1/ldms/postlead")
    @Headers("Content-Type: application/json")
    Call<PostLeadResponse> postLead(@Body PostLeadDetails postLeadDetails);

    /**
     * Returns the lead dealers
     */
    @GET("v1/ldms/leaddealerids")
    @Headers("Content-Type: application/json")
    Call<DealerLeadResponse> getDealerList();
}
