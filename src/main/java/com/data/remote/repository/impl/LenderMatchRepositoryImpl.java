/*
 * Calls the credit-check endpoints for lender matching and sends the account token read from
 * SharedPreferences with each request. The status lookup reads the raw body, parses it with Gson
 * and keeps the raw JSON on the parsed object. The latest-application lookup caches a 200 result
 * back into the same preferences as JSON and turns 401 or 403 into a status-only object. Both
 * calls block on execute(), so they must run off the main thread.
 */
package com.data.remote.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.data.remote.client.RestClient;
import com.data.remote.services.creditapplication.CreditCheckService;
import com.domain.model.AGServerResponse;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.gson.Gson;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Repository that fetches lender match data from the remote server
 */

public class LenderMatchRepositoryImpl implements LenderMatchRepository {
    private Context context;
    private SharedPreferences preferences;
    private Car car;
    private CalculatorValues values;

    public LenderMatchRepositoryImpl(Context context, SharedPreferences preferences, Car car,
                                     CalculatorValues values) {
        this.context = context;
        this.preferences = preferences;
        this.car = car;
        this.values = values;
    }

    /**
     * Asks the server for the lender match status of the given application
     */
    @Override
    public LenderMatchStatusResponse getLenderMatchStatus(String lenderMatchApplicationId) {
        LenderMatchStatusResponse lenderMatchStatusResponse = null;
        CreditCheckService creditCheckService = RestClient.createService(CreditCheckService.class,
                false);
        try {
            // The token preference is the first argument; when none is stored, the literal default
            // "Bearer" is sent in its place.
            final Response<ResponseBody> responseBodyResponse =
                    creditCheckService.getLenderMatchStatus(
                            preferences.getString(
                                    "com.garvolia.sharedpreferences.account.token",
                                    "Bearer"),
                            lenderMatchApplicationId)
                            .execute();
            // body() is null on non-2xx responses; null is returned in that case.
            final ResponseBody responseBody = responseBodyResponse.body();
            if (null == responseBody) {
                return null;
            }
            // string() consumes the whole body once; the text is kept so it can be both parsed and
            // attached to the result.
            final String lenderMatchStatusResponseString = responseBody.string();
            final Gson gson = new Gson();
            lenderMatchStatusResponse = gson.fromJson(lenderMatchStatusResponseString,
                    LenderMatchStatusResponse.class);
            // Attaches the unparsed JSON so callers can reach the full server reply, not only the
            // mapped fields.
            lenderMatchStatusResponse.setEntireJsonString(lenderMatchStatusResponseString);
            // The parsed object is returned whether or not the status is 200, because the
            // fall-through return below yields the same value; only an I/O error before parsing
            // leaves it null.
            if (HttpsURLConnection.HTTP_OK == responseBodyResponse.code()) {
                return lenderMatchStatusResponse;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return lenderMatchStatusResponse;
    }

    /**
     * Fetches the latest credit app and caches it on success. On 401 or 403 returns an object
     * carrying that status, otherwise an empty object.
     *
     * @return CreditAppResponse
     */
    @Override
    public CreditAppResponse getLenderMatchApp() {
        final CreditCheckService service = RestClient.createService(CreditCheckService.class, false);
        try {
            // The token is read the same way as in getLenderMatchStatus, with "Bearer" as the
            // default.
            final Response<CreditAppResponse> creditAppResponse = service.getLatestApplication(preferences
                    .getString("com.garvolia.sharedpreferences.account.token", "Bearer")).execute();

            final CreditAppResponse response = creditAppResponse.body();
            if (null != response) {


                // On 200 the reply is serialized back to JSON and cached under its own preferences
                // key; apply() writes in the background, so the cache may not be on disk yet when
                // this returns.
                if (HttpsURLConnection.HTTP_OK == creditAppResponse.code()) {
                    final SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("com.garvolia.sharedpreferences.account.agcreditappresponsejsonstring",
                            new Gson().toJson(response));
                    edit.apply();

                    return response;
                } else if (HttpsURLConnection.HTTP_BAD_REQUEST == creditAppResponse.code()) {
                    final AGServerResponse agServerResponse = creditAppResponse.body();
                    final String error = agServerResponse.getError();
                    final String message = agServerResponse.getMessage();
                }

            } else {
                // With a null body, a 401 or 403 yields a new response whose status holds that
                // code, e.g. 401, so callers can tell an auth failure from other errors.
                if (HttpsURLConnection.HTTP_FORBIDDEN == creditAppResponse.code()
                        || HttpsURLConnection.HTTP_UNAUTHORIZED == creditAppResponse.code()) {
                    final CreditAppResponse creditAppResponse1 = new CreditAppResponse();
                    creditAppResponse1.setStatus(creditAppResponse.code());
                    return creditAppResponse1;
                }
            }
        } catch (Exception e) {
            // Any exception is caught here, not only I/O; every path that does not return above
            // ends in an empty CreditAppResponse, so this method never returns null.
            e.printStackTrace();
        }
        return new CreditAppResponse();
    }

}
