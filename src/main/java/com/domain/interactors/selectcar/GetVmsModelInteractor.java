/*
 * Declares a model fetch driven by a single query string; the result arrives as a GetModelResponse
 * or as an error with no detail.
 */
package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.GetModelResponse;

/**
 * Interactor for fetching new models.
 */
public interface GetVmsModelInteractor extends Interactor {

    void fetchModels(String queryParam);

    // interactor Callback
    interface Callback {
        void onModelsFetched(GetModelResponse vmsEmbeddedRequest);

        void onModelsError();
    }

}
