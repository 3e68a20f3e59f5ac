package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;

/**
 * This interactor is responsible for taking information that comes from the presenter and sends it to the data layer.
 * It executes the entire process of sending a Credit Check Request.
 */
public interface CreditApplicationInteractor extends Interactor {
    /**
     * Sends the credit check on. The outcome arrives through Callback as a result, a failure, or
     * an approval.
     */
    void submitCreditCheck(CreditCheck creditCheck);
    interface Callback {
        void onCreditAppResult(CreditAppResponse creditAppResponse);
        /**
         * Failure carries no message, unlike most other callbacks here.
         */
        void onCreditAppFailed();
        void onCreditAppApproved(CreditAppResponse creditAppResponse);
    }
}
