package com.data.remote.repository.impl;

import com.data.remote.client.RestClient;
import com.data.remote.services.tradeinestimator.TradeInEstimatorService;
import com.domain.model.creditapplication.BlackBookDetails;
import com.domain.repository.base.tradeinestimator.TradeInEstimatorRepository;

import java.io.IOException;

/**
 * Repository that fetches trade-in estimates from the remote server
 */

public class TradeInEstimatorRepositoryImpl implements TradeInEstimatorRepository {

    /**
     * Fetches the Black Book details for the given car
     *
     * @return the data set, or null on an I/O error
     */

    @Override
    public BlackBookDetails fetchBlackBookDetails(String makeName, String modelName, String year1) {

        // Blocking call; run off the main thread.
        TradeInEstimatorService service = RestClient.create(TradeInEstimatorService.class);
        try {
            BlackBookDetails details = service.getBlackbookDetails(makeName, modelName, year1)
                    .execute()
                    .body();
            // A null body on a non-2xx response is returned as null, same as the I/O error path.
            return details;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
