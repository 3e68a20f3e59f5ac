/*
 * Declares the single GET endpoint that returns the payment calculator rates.
 */
package com.data.remote.services.calculator;

import com.domain.model.calculator.PaymentCalculator;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CalculatorService {

    @GET(value = "v1/utms/util/calculator")
    Call<PaymentCalculator> getCalculatorRates();
}
