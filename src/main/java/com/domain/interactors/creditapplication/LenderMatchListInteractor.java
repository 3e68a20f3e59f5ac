package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

/**
 * This interactor is responsible for taking information that comes from the presenter and sends it to the data layer.
 */

public interface LenderMatchListInteractor extends Interactor {
    /**
     * An empty list is reported on its own method rather than as an empty response.
     */
    interface Callback {
        void onLenderMatchListLoaded(LenderMatchStatusResponse lenderMatchStatusResponse);
        void onLenderMatchListEmpty();
    }
}
