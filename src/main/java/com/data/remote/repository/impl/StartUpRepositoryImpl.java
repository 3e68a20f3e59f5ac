/*
 * Loads the payment calculator rates needed at start up from three sources in order: the server,
 * the copy cached in SharedPreferences by an earlier successful fetch, and a JSON file bundled as
 * a raw resource. A server result that arrives refreshes the cache, and any non-null result is
 * also stored into the shared CalculatorValues object.
 */
package com.data.remote.repository.impl;

import android.app.Activity;
import android.content.SharedPreferences;

import com.data.R;
import com.data.remote.client.RestClient;
import com.data.remote.services.calculator.CalculatorService;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.repository.base.splash.StartUpRepository;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

/**
 * Repository that loads the payment calculator values at start up
 */

public class StartUpRepositoryImpl implements StartUpRepository {

    private Activity activity;
    private SharedPreferences preferences;
    private CalculatorValues values;

    public StartUpRepositoryImpl(Activity activity, SharedPreferences preferences,
                                 CalculatorValues values) {
        this.activity = activity;
        this.preferences = preferences;
        this.values = values;
    }

    /**
     * Fetches the payment calculator rates from the server and caches them; falls back to the
     * cached copy and then to the bundled default
     */

    @Override
    public PaymentCalculator fetchPaymentCalculator() {
        // Any exception from the request, not only I/O, sends control to the cached copy below.
        CalculatorService service = RestClient.create(CalculatorService.class);
        PaymentCalculator calculator = null;
        try {
            calculator = service.getCalculatorRates().execute().body();
            if (calculator != null) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("com.garvolia.sharedpreferences.account.calculatorjson",
                        new Gson().toJson(calculator));
                edit.apply();
            } else {
                calculator = loadSavedPaymentCalculator();
            }
        } catch (Exception e) {
            calculator = loadSavedPaymentCalculator();
        }
        // CalculatorValues is updated only with a non-null result, so its earlier value is kept
        // when no source yields one.
        if (calculator != null) {
            values.setPaymentCalculator(calculator);
        }
        return calculator;
    }

    private PaymentCalculator loadSavedPaymentCalculator() {
        String calculatorJson = preferences
                .getString("com.garvolia.sharedpreferences.account.calculatorjson", "{}");
        // "{}" is both the default when nothing is cached and the marker for no cache; only a
        // different string, compared ignoring case, is parsed.
        if (!calculatorJson.equalsIgnoreCase("{}")) {
            return new Gson().fromJson(calculatorJson, PaymentCalculator.class);
        }
        return loadDefaultPaymentCalculator();
    }

    private PaymentCalculator loadDefaultPaymentCalculator() {
        String json;
        try {
            // The bundled default_calculator raw resource is read only when nothing is cached.
            InputStream is = activity.getResources().openRawResource(R.raw.default_calculator);
            // available() is taken as the whole resource length, and the buffer is filled by a
            // single read.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded as UTF-8 before parsing.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            // A parse failure gives null instead of throwing, so fetchPaymentCalculator then
            // returns null and leaves CalculatorValues unchanged.
            return new Gson().fromJson(json, PaymentCalculator.class);
        } catch (Exception e) {
            return null;
        }
    }
}
