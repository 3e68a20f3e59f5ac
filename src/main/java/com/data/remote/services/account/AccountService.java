/*
 * Declares the Retrofit endpoints for user accounts: registration, login, token refresh, profile
 * read/update, password change and reset, and logout. Each method returns an unexecuted Call, so
 * the caller decides whether to run it synchronously or enqueue it. Authenticated endpoints take
 * the Authorization header value as a parameter and send it exactly as given.
 */
package com.data.remote.services.account;

import com.domain.model.GarvoliaAuthTokenContainer;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.account.ResetPassword;
import com.domain.model.account.RetrieveUserResponse;
import com.domain.model.account.UpdateUserResponse;
import com.domain.model.account.UserAccount;
import com.domain.model.account.UserAccountResponse;
import com.domain.model.account.UserLoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AccountService {

    /**
     * Register and login post the same body type and differ only in path; both expect the same
     * response model.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/ums/user")
    Call<UserAccountResponse> register(@Body RegisterOrLoginUser user);

    @Headers("Content-Type: application/json")
    @POST("v1/ums/user/login")
    Call<UserAccountResponse> login(@Body RegisterOrLoginUser user);

    /**
     * Sent as an application/x-www-form-urlencoded body with four fields, so the values are
     * form-encoded instead of being serialized as JSON.
     */
    @FormUrlEncoded
    @POST(value = "v1/ams/oauth/token")
    Call<UserLoginResponse> refreshAuthToken(@Field(value = "grant_type") String refreshTokenConstant,
                                             @Field(value = "refresh_token") String authRefreshToken,
                                             @Field(value = "client_id") String clientToken,
                                             @Field(value = "client_secret") String clientSecret);
    /**
     * The trailing slash is part of the path, so the request URL ends with "user/".
     */
    @GET("v1/ums/user/")
    Call<RetrieveUserResponse> getUser(@Header("Authorization") String header);

    @Headers("Content-Type: application/json")
    @PUT("v1/ums/user/")
    Call<UpdateUserResponse> putUser(@Header("Authorization") String bearer, @Body UserAccount user);

    /**
     * No explicit Content-Type header here, so the body's content type comes from the client's
     * converter.
     */
    @PUT("v1/ums/account/changePassword")
    Call<UserAccountResponse> changeExistingPassword(@Header("Authorization") String header, @Body ChangeExistingPassword changePassword);

    @Headers("Content-Type: application/json")
    @PUT("v1/ums/account/requestPasswordReset")
    Call<UserAccountResponse> requestPasswordReset(@Body ResetPassword resetPassword);

    @Headers("Content-Type: application/json")
    @PUT("v1/ums/account/resetPassword")
    Call<UserAccountResponse> resetPasswordAfterEmail(@Body ChangePassword changePassword);

    /**
     * This path has no "v1/" prefix, so it resolves against the base URL differently from the
     * other endpoints.
     */
    @GET("account/logout")
    Call<GarvoliaAuthTokenContainer> logout(@Header("Authorization") String authToken);

}
