/*
 * Declares the service-check contract: setParameters stores the query values that a later run
 * uses, and the callback receives either the result or onError.
 */
package com.domain.interactors.service;

import com.domain.interactors.base.Interactor;
import com.domain.model.dealers.ServiceCheck;

/**
 * Created for Service Check.
 */
public interface ServiceCheckInteractor extends Interactor {
    void setParameters(Long mDealerId, Long mVehicleId, String mVin, String mZipCode, String mMileage);

    interface Callback {
        void onServiceCheckLoaded(ServiceCheck serviceCheck);

        void onError();
    }
}
