/*
 * Declares loading of new models for a given make, with callbacks for loaded, refreshed and
 * selected models and one error callback carrying no detail.
 */
package com.domain.interactors.selectcar;

import com.domain.interactors.base.Interactor;
import com.domain.model.selectcar.VmsModels;

/**
 * Interactor for fetching new models.
 */
public interface ChooseCarModelInteractor extends Interactor {

    void loadModels(String make);

    // interactor Callback
    interface Callback {
        void onModelsLoaded(VmsModels vmsModels);

        void onModelSelected(VmsModels vmsModels);

        void onError();

        void onModelsRefreshed(VmsModels vmsModels);
    }
}
