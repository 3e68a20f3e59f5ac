/*
 * Declares a nearby-dealer search and a callback that receives the found dealers as a list; no
 * error callback is declared.
 */
package com.domain.interactors.maps;

import com.domain.interactors.base.Interactor;
import com.domain.model.dealers.Dealer;

import java.util.List;

/**
 * Created for Dealer Maps.
 */
public interface DealerMapsInteractor extends Interactor {

    void findNearbyDealers(Double dealerId, Double vehicleId, Double mileage, String zipCode);

    interface Callback {
        void onDealersLoaded(List<Dealer> dealers);
    }
}
