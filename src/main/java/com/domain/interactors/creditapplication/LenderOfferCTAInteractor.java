package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;

/**
 * This interactor is responsible for taking information that comes from the presenter and sends it to the data layer.
 * It executes the entire process of sending a NextStepsCtaRequest.
 */
public interface LenderOfferCTAInteractor extends Interactor {
    /**
     * Success carries the response, and failure carries a message string.
     */
    interface Callback {
        void onNextStepsCtaSuccess(NextStepsCtaResponse nextStepsCtaResponse);
        void onNextStepsCtaError(String failureMessage);
    }

    /**
     * Sends the request. The outcome is reported through Callback.
     */
    void submitNextStepsCta(NextStepsCtaRequest nextStepsCtaRequest);
}
