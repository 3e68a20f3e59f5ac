package com.domain.repository.base.dealers;

import com.domain.model.dealers.Dealer;
import com.domain.model.dealers.DealerLeadResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Dealers near a point, and the dealer leads with their stored filter.
 */
public interface DealersRepository {
    List<Dealer> findDealers(Double northEastLatitude, Double northEastLongitude, Double distanceInMiles, String emailId);

    Observable<DealerLeadResponse> getDealerLeads();

    void saveDealerLeads(DealerLeadResponse dealerLeads);
}
