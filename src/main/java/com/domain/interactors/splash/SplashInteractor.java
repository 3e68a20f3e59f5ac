/*
 * Declares no input; the callback only says whether a payment calculator exists.
 */
package com.domain.interactors.splash;

import com.domain.interactors.base.Interactor;

public interface SplashInteractor extends Interactor {
    interface Callback {
        void onCalculatorAvailable();
        void onCalculatorMissing();
    }
}
