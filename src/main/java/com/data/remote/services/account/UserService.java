/*
 * Declares unversioned Retrofit endpoints to read and update the user record, each sending the
 * caller-supplied Authorization value and asking for JSON.
 */
package com.data.remote.services.account;

import com.domain.model.GarvoliaAuthTokenContainer;
import com.domain.model.account.UserAccount;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface UserService {
    @GET(value = "user")
    @Headers("Accept: application/json")
    Call<UserAccount> getUser(@Header("Authorization") String token);

    /**
     * The update returns a token container rather than the updated user.
     */
    @Headers("Accept: application/json")
    @PUT(value = "user")
    Call<GarvoliaAuthTokenContainer> user(@Header("Authorization") String token, @Body UserAccount userAccount);

}
