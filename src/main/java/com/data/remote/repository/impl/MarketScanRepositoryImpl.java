/*
 * Tells the server that a lender offer was viewed, sending the stored account token, and turns the
 * HTTP status into a boolean. The call blocks on execute(), so it must run off the main thread.
 */
package com.data.remote.repository.impl;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.data.remote.client.RestClient;
import com.data.remote.services.creditapplication.CreditCheckService;
import com.domain.model.creditapplication.SendLenderOfferResponse;
import com.domain.repository.base.creditapplication.MarketScanRepository;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;

/**
 * Repository that reports viewed lender offers to the remote server
 */

public class MarketScanRepositoryImpl implements MarketScanRepository {

    private FragmentActivity activity;
    private SharedPreferences preferences;

    public MarketScanRepositoryImpl(FragmentActivity activity,
                                    SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    /**
     * Posts the viewed lender offer id to the server; returns true on HTTP 200
     */

    @Override
    public boolean isMarketScanned(Long offerId) {
        CreditCheckService checkService = RestClient.createService(CreditCheckService.class,
                false);
        try {
            // The token falls back to the literal "Bearer" when none is stored.
            final Call<SendLenderOfferResponse> call =
                    checkService.postViewedLenderOfferId(
                            preferences.getString("com.garvolia.sharedpreferences.account.token",
                                    "Bearer"), offerId);
            // Only exactly 200 counts as success; 201, 204 or any error status give false, and the
            // reply body is never read.
            if (HttpsURLConnection.HTTP_OK == call.execute().code()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
