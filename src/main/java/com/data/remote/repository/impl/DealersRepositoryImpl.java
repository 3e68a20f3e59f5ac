/*
 * Fetches dealers near a point, fetches dealer lead settings, and saves those settings to
 * SharedPreferences. findDealers is a blocking call that returns its list directly. getDealerLeads
 * wraps its request in an Observable that runs when subscribed. saveDealerLeads stores the dealer
 * ids and filter flag from a lead response under keys from DataConstants, where other code can
 * read them back.
 */
package com.data.remote.repository.impl;

import android.accounts.NetworkErrorException;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.data.DataConstants;
import com.data.remote.client.RestClient;
import com.data.remote.services.dealers.DealerLeadService;
import com.data.remote.services.dealers.FindDealersService;
import com.domain.model.dealers.Dealer;
import com.domain.model.dealers.DealerLeadResponse;
import com.domain.model.dealers.FindDealersResponse;
import com.domain.repository.base.dealers.DealersRepository;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

public class DealersRepositoryImpl implements DealersRepository {
    private final String logTag = DealersRepositoryImpl.class.getSimpleName();
    private SharedPreferences preferences;
    private FragmentActivity activity;

    public DealersRepositoryImpl(FragmentActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final List<Dealer> findDealers(final Double northEastLatitude, final Double northEastLongitude, final Double distanceInMiles, final String emailId) {
        // Returns dealers ordered nearest first, or an empty list on an IO failure or when the
        // response has no body.
        final FindDealersService service = RestClient.create(FindDealersService.class);
        try {
            // The service here comes from RestClient.create rather than createService, and no
            // stored token is sent with this request.
            FindDealersResponse body = service.findDealersInRadius(northEastLatitude, northEastLongitude, distanceInMiles, emailId).execute().body();
            if (body == null) {
                return Collections.emptyList();
            }
            List<Dealer> dealersResponse = body.getDealers();
            // The list from the response is sorted in place by ascending distance: distances 5.2,
            // 1.1 and 3.0 come back as 1.1, 3.0, 5.2. Dealers at equal distance keep the server's
            // order, because Collections.sort is stable.
            if (dealersResponse.size() > 0) {
                Collections.sort(dealersResponse, new Comparator<Dealer>() {
                    @Override
                    public int compare(Dealer value1, Dealer value2) {
                        return Double.compare(value1.getDistance(), value2.getDistance());
                    }
                });
            }
            return dealersResponse;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This point is reached only after an IOException. Callers get an empty list here and for
        // a missing body alike, so the two cases look the same.
        return Collections.emptyList();
    }

    @Override
    public final Observable<DealerLeadResponse> getDealerLeads() {
        return Observable.create(observer -> {
            // Failures while signalling an error are ignored
            try {
                final DealerLeadService service = RestClient.createService(DealerLeadService.class, false);
                try {
                    Response response = service.getDealerList().execute();
                    // A non-2xx response or a missing body is signalled through onError.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        observer.onNext((DealerLeadResponse) response.body());
                        observer.onComplete();
                    } else {
                        try {
                            observer.onError(new NetworkErrorException());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception ex) {
                    // Every failure here, whatever its cause, reaches the observer as a new
                    // NetworkErrorException with no message, so the original exception is not
                    // passed on.
                    try {
                        observer.onError(new NetworkErrorException());
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception ex) {
                try {
                    observer.onError(new NetworkErrorException());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    @Override
    public final void saveDealerLeads(@NonNull DealerLeadResponse dealerLeads) {
        // The dealer ids are stored as a JSON string built by Gson. The two values go through
        // separate edits, and each is applied on its own.
        preferences.edit().putString(DataConstants.DEALER_IDS, new Gson().toJson(dealerLeads.getDealerIds())).apply();
        preferences.edit().putBoolean(DataConstants.USE_FILTER, dealerLeads.isUseFilter()).apply();
    }

}
