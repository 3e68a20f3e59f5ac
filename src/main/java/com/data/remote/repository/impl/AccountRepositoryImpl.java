/*
 * Performs the account calls against the remote service and keeps the session in
 * SharedPreferences. login, registerUser and isLoggedIn write the token as its type, a space and
 * the access token, together with the refresh token and two expiry values. The other calls read
 * that token back, using the literal "Bearer" when none is stored, and pass it as an explicit
 * argument. The three password methods remove the stored token once their call returns, so later
 * calls send "Bearer" until a new login or refresh. Every method blocks the calling thread on
 * execute().
 */
package com.data.remote.repository.impl;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.data.RequestBodyConstants;
import com.data.remote.client.RestClient;
import com.data.remote.services.account.AccountService;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.account.ResetPassword;
import com.domain.model.account.RetrieveUserResponse;
import com.domain.model.account.UpdateUserResponse;
import com.domain.model.account.UserAccount;
import com.domain.model.account.UserAccountResponse;
import com.domain.model.account.UserLoginResponse;
import com.domain.repository.base.account.AccountRepository;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Response;

public class AccountRepositoryImpl implements AccountRepository {

    @NonNull
    private final static String logTag = AccountRepositoryImpl.class.getSimpleName();
    private SharedPreferences preferences;

    public AccountRepositoryImpl(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Nullable
    @Override
    public final UserAccountResponse login(@NonNull final Login login) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            final Response<UserAccountResponse> response = service.login(new RegisterOrLoginUser(
                    login.getUsername(),
                    login.getAccountType(),
                    login.getPassword()
            )).execute();
            // A body is returned only when the status is exactly 200 and its operation status is
            // SUCCESS. Any other status, a reported failure or an IOException gives null, and a
            // 200 with no body also yields null.
            if (response.code() == 200) {
                final UserAccountResponse userAccountResponse = response.body();
                if (userAccountResponse != null) {
                    if (!"SUCCESS".equals(userAccountResponse.getOperationStatus())) {
                        Log.e(logTag, "Login failed");
                        return null;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    if (userAccountResponse.getToken() != null) {
                        // With token type Bearer and access token abc this stores "Bearer abc".
                        // The saved email comes from the login input, not from the response.
                        editor.putString("com.garvolia.sharedpreferences.account.token", userAccountResponse.getToken().getTokenType() + " " + userAccountResponse.getToken().getAccessToken());
                        editor.putString("com.garvolia.sharedpreferences.account.refresh_token", userAccountResponse.getToken().getRefreshToken());
                        editor.putString("com.garvolia.sharedpreferences.account.useremailid", login.getUsername());
                    }
                    final Long expireIn = userAccountResponse.getToken().getExpiresIn();
                    final Calendar calendar = Calendar.getInstance();
                    // expires_in holds an absolute time, not a duration: for expiresIn of 3600
                    // seconds it stores now plus 3,600,000 ms, written as a string. expires_at
                    // copies the server's expiry date as a long.
                    calendar.setTimeInMillis(System.currentTimeMillis() + expireIn * 1000);
                    editor.putString("com.garvolia.sharedpreferences.account.expires_in", String.valueOf(calendar.getTimeInMillis()));
                    editor.putLong("com.garvolia.sharedpreferences.account.expires_at", userAccountResponse.getToken().getExpDate());
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read in this process already sees the new token.
                    editor.apply();
                }
                return userAccountResponse;
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    @Override
    public final UserAccountResponse registerUser(@NonNull final RegisterOrLoginUser user) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            final UserAccountResponse response = service.register(user).execute().body();
            // Unlike login, this method does not check the status code: the body is returned
            // whenever one is parsed, and the session is stored only if the body carries a token.
            // The saved email is taken from the returned user.
            if (response != null && response.getToken() != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("com.garvolia.sharedpreferences.account.token", response.getToken().getTokenType() + " " + response.getToken().getAccessToken());
                editor.putString("com.garvolia.sharedpreferences.account.refresh_token", response.getToken().getRefreshToken());
                editor.putString("com.garvolia.sharedpreferences.account.useremailid", response.getUser().getEmail());
                final Long expireIn = response.getToken().getExpiresIn();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis() + expireIn * 1000);
                editor.putString("com.garvolia.sharedpreferences.account.expires_in", String.valueOf(calendar.getTimeInMillis()));
                editor.putLong("com.garvolia.sharedpreferences.account.expires_at", response.getToken().getExpDate());
                editor.apply();
            }
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On an IOException this returns an empty UserAccountResponse instead of null, as do the other
     * two password methods; a missing body still comes back as null.
     */
    @Override
    public final UserAccountResponse resetPassword(final ResetPassword resetPassword) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            final UserAccountResponse response = service.requestPasswordReset(resetPassword).execute().body();
            // The token is removed whatever the response says, including after a failed request.
            preferences.edit().remove("com.garvolia.sharedpreferences.account.token").apply();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return new UserAccountResponse();
        }
    }

    @Override
    public final UserAccountResponse changePassword(@NonNull final ChangePassword changePassword) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            // Sends the new password through the service's resetPasswordAfterEmail call, then
            // clears the token as resetPassword does.
            final UserAccountResponse response = service.resetPasswordAfterEmail(changePassword).execute().body();
            preferences.edit().remove("com.garvolia.sharedpreferences.account.token").apply();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return new UserAccountResponse();
        }
    }

    @Override
    public final UserAccountResponse changeExistingPassword(final ChangeExistingPassword changePassword) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            // The current token authorises the change and is cleared right afterwards, so the
            // session ends even when the change succeeds.
            final UserAccountResponse response = service.changeExistingPassword(
                    preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"),
                    changePassword).execute().body();
            preferences.edit().remove("com.garvolia.sharedpreferences.account.token").apply();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return new UserAccountResponse();
        }
    }

    /**
     * Returns the parsed body, or null when the server sends none or an IOException occurs; the
     * stored session is left unchanged.
     */
    @Nullable
    @Override
    public final UpdateUserResponse updateUser(@NonNull final UserAccount userAccount) {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            return service.putUser(
                    preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"),
                    userAccount).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    @Override
    public final RetrieveUserResponse retrieveUser() {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            return service.getUser(preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer")).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Answers by trying a refresh-token grant with the stored refresh token (an empty string if
     * none) and the client credentials; the result is true only on a 200 with a body. On success
     * the token, refresh token and both expiry values are replaced and the stored email is kept.
     * Any other outcome writes nothing and returns false.
     */
    @Override
    public final boolean isLoggedIn() {
        final AccountService service = RestClient.createService(AccountService.class, true);
        try {
            final Response<UserLoginResponse> response = service.refreshAuthToken(
                    "refresh_token",
                    preferences.getString("com.garvolia.sharedpreferences.account.refresh_token", ""),
                    RequestBodyConstants.getClientId(),
                    RequestBodyConstants.getClientSecret()
            ).execute();
            if (response.code() == 200) {
                final UserLoginResponse userAccountResponse = response.body();
                if (userAccountResponse != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("com.garvolia.sharedpreferences.account.token", userAccountResponse.getTokenType() + " " + userAccountResponse.getAccessToken());
                    editor.putString("com.garvolia.sharedpreferences.account.refresh_token", userAccountResponse.getRefreshToken());
                    final Long expireIn = userAccountResponse.getExpiresIn();
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis() + expireIn * 1000);
                    editor.putString("com.garvolia.sharedpreferences.account.expires_in", String.valueOf(calendar.getTimeInMillis()));
                    editor.putLong("com.garvolia.sharedpreferences.account.expires_at", userAccountResponse.getExpDate());
                    editor.apply();
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
