/*
 * Reads inventory listings, filter options, counts and per-VIN details from the server through
 * InventoryService. Three methods block on execute(), unwrap the body and return null on failure
 * after logging a fixed message. The VIN lookup wraps the same kind of call in an RxJava
 * Observable instead, so the request runs only when subscribed and failures reach the subscriber
 * as NetworkErrorException through onError.
 */
package com.data.remote.repository.impl;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.data.remote.client.RestClient;
import com.data.remote.services.inventory.InventoryService;
import com.domain.model.inventory.InventoryCountDTO;
import com.domain.model.inventory.InventoryCountResponse;
import com.domain.model.inventory.InventoryDTO;
import com.domain.model.inventory.InventoryFiltersDTO;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.inventory.InventoryVinDetailDTO;
import com.domain.repository.base.inventory.InventoryRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Repository that fetches inventory data from the remote server
 */

public class InventoryRepositoryImpl implements InventoryRepository {

    /**
     * Log tag used by every method; it is the simple class name.
     */
    private static String TAG = InventoryRepositoryImpl.class.getSimpleName();

    /**
     * Fetches the inventory from the server.
     *
     * @param queryString the query string
     * @return the inventory response, or null if none was received
     */

    @Override
    public InventoryResponse fetchInventory(Map<String, String> queryString) {
        InventoryService service = RestClient.create(InventoryService.class);
        try {
            // The DTO is an envelope: null is returned both when the body is null (non-2xx) and
            // when the envelope holds no inner response.
            InventoryDTO inventoryDTO = service.getInventory(queryString).execute().body();
            if (inventoryDTO != null && null != inventoryDTO.getResponse()) {
                return inventoryDTO.getResponse();
            }

        } catch (IOException e) {
            // Only the fixed text is logged, not the exception, and control falls through to
            // return null.
            Log.e(TAG, "Exception");
        }
        return null;
    }

    /**
     * Fetches the inventory filters from the server.
     *
     * @return the data set, or null if none was received
     */

    @Override
    public InventoryFiltersDTO fetchInventoryFilters(HashMap<String, String> queryString) {
        InventoryService service = RestClient.create(InventoryService.class);
        try {
            // Unlike the other fetches, the filters DTO is returned as received, without
            // unwrapping an inner response.
            InventoryFiltersDTO inventoryFiltersDTO = service.getInventoryFilters(queryString).execute().body();
            if (inventoryFiltersDTO != null) {
                return inventoryFiltersDTO;
            }
        } catch (IOException e) {
            Log.e(TAG, "Exception");
        }
        return null;
    }

    @Override
    public Observable<InventoryVinDetailDTO> fetchVinDetail(final String vin) {
        // Observable.create defers the work until subscribe, so it runs on whatever scheduler the
        // caller picks. Each failure path below reports a NetworkErrorException, and an exception
        // thrown by onError itself is caught and dropped.
        return Observable.create((ObservableOnSubscribe<InventoryVinDetailDTO>) emitter -> {
            try {
                InventoryService inventoryService = null;
                try {
                    // If building the service throws, the stream ends at once with an error and no
                    // request is sent.
                    inventoryService = RestClient.createService(InventoryService.class, false);
                } catch (Exception e) {
                    try {
                        emitter.onError(new NetworkErrorException());
                    } catch (Exception exc) {
                        String error = exc.getMessage();
                    }
                    return;
                }
                try {
                    final Response<InventoryVinDetailDTO> listResponse = inventoryService.getVinDetails(vin).execute();
                    // When a response object comes back, its body is emitted whatever the HTTP
                    // status, then the stream completes.
                    if (listResponse != null) {
                        emitter.onNext(listResponse.body());
                        emitter.onComplete();
                    } else {
                        try {
                            emitter.onError(new NetworkErrorException());
                        } catch (Exception exc) {
                            String error = exc.getMessage();
                        }
                    }
                } catch (Exception e) {
                    // Network or conversion failures thrown by execute() become the same
                    // NetworkErrorException.
                    try {
                        emitter.onError(new NetworkErrorException());
                    } catch (Exception exc) {
                        String error = exc.getMessage();
                    }
                }
            } catch (Exception e) {
                // Outer guard: anything else thrown inside the subscribe block is reported in the
                // same way.
                try {
                    emitter.onError(new NetworkErrorException());
                } catch (Exception exc) {
                    String error = exc.getMessage();
                }
            }
        });
    }

    /**
     * Fetches the inventory count from the server.
     *
     * @return the data set, or null if none was received
     */

    @Override
    public InventoryCountResponse fetchInventoryCount(HashMap<String, String> queryString) {
        InventoryService service = RestClient.create(InventoryService.class);
        try {
            // Same envelope unwrapping as fetchInventory: a null body or a missing inner response
            // gives null.
            InventoryCountDTO inventoryCountDTO = service.getInventoryCount(queryString).execute().body();
            if (inventoryCountDTO != null && null != inventoryCountDTO.getResponse()) {
                return inventoryCountDTO.getResponse();
            }
        } catch (IOException e) {
            Log.e(TAG, "Exception");
        }
        return null;
    }
}
