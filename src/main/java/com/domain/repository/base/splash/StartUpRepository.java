package com.domain.repository.base.splash;

import com.domain.model.calculator.PaymentCalculator;

/**
 * Data loaded at start-up: the payment calculator rates.
 */
public interface StartUpRepository {
    PaymentCalculator fetchPaymentCalculator();
}
