/*
 * Used-car counterpart of the model fetch: one query string goes in, and a GetModelResponse or an
 * error with no detail comes back through the callback.
 */
package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.GetModelResponse;

/**
 * Interactor for fetching used models.
 */
public interface GetVmsUsedModelInteractor extends Interactor {

    void fetchUsedModels(String query);

    // interactor Callback
    interface Callback {
        void onUsedModelsFetched(GetModelResponse usedModelsResponse);

        void onError();
    }
}
