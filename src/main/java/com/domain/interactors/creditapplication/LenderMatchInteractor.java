package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.CreditAppResponse;

/**
 * This interactor is responsible for taking information that comes from the presenter and sends it to the data layer.
 */

public interface LenderMatchInteractor extends Interactor {
    /**
     * Reports either a matching response or that no match was found.
     */
    interface Callback {
        void onLenderMatchFound(CreditAppResponse creditAppResponse);
        void onLenderMatchNotFound();
    }
}
