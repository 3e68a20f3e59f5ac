package com.domain.interactors.creditapplication;

import com.domain.interactors.base.Interactor;
import com.domain.model.creditapplication.Individual;

/**
 * This interactor is responsible for taking information that comes from the presenter and sends it to the data layer.
 * It fetches the data of an individual by id.
 */

public interface IndividualDataInteractor extends Interactor {
    /**
     * Fetches an individual by id. The result or an error message is reported through Callback.
     */
    void fetchIndividualData(String id);

    interface Callback {
        void onIndividualDataLoaded(Individual individual);
        void onIndividualDataError(String message);
    }

}
