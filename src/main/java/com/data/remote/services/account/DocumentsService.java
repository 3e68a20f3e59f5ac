/*
 * Declares the Retrofit endpoints for listing the documents a user must see or accept and for
 * recording their acceptance. Both calls take the Authorization header value from the caller.
 */
package com.data.remote.services.account;

import com.domain.model.AGBaseResponse;
import com.domain.model.documents.AcceptDocumentsRequest;
import com.domain.model.documents.DocumentsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DocumentsService {
    /**
     * The boolean filters are sent as "true" or "false" query strings alongside the userAction
     * filter.
     */
    @GET("v1/ums/user/documents")
    Call<DocumentsResponse> getDocuments(@Header("Authorization") String authToken,
                                         @Query("userAction") String userAction,
                                         @Query("accepted") boolean accepted,
                                         @Query("required") boolean required);

    /**
     * The request body is serialized by the client's converter; the response uses the shared base
     * response type.
     */
    @POST("v1/ums/user/documents/accept")
    Call<AGBaseResponse> acceptDocuments(@Header("Authorization") String authToken,
                                         @Body AcceptDocumentsRequest request);
}
