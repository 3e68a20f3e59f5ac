/*
 * Posts a future-customer signup to the server through a Retrofit service made by RestClient. The
 * method copies its arguments into a FutureCustomers request object, runs the call synchronously
 * on the calling thread and returns the parsed reply body.
 */
package com.data.remote.repository.impl;

import android.content.Context;

import com.data.remote.client.RestClient;
import com.data.remote.services.futurecustomer.FutureCustomerService;
import com.domain.model.marketing.FutureCustomers;
import com.domain.repository.base.futurecustomers.FutureCustomerRepository;

import java.io.IOException;

/**
 * Repository that submits future customer data to the remote server
 */

public class FutureCustomerRepositoryImpl implements FutureCustomerRepository {
    private Context context;

    public FutureCustomerRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * Submits the future customer data to the server and returns the server's response, or null on an I/O error
     */
    @Override
    public FutureCustomers submitFutureCustomer(String email,
                                                String zipCode,
                                                Long trimId,
                                                Long dealerId,
                                                String dealerCode,
                                                boolean isSubscribe) {

        // The class keeps no service field, so RestClient is asked for a service proxy on every
        // submission.
        FutureCustomerService service = RestClient.createService(FutureCustomerService.class,
                true);
        try {
            // The request object carries all six arguments as given; null trimId or dealerId are
            // passed on unchecked.
            FutureCustomers futureCustomers = new FutureCustomers();
            futureCustomers.setTrimId(trimId);
            futureCustomers.setDealerId(dealerId);
            futureCustomers.setDealerCode(dealerCode);
            futureCustomers.setZipCode(zipCode);
            futureCustomers.setEmail(email);
            futureCustomers.setSubscribe(isSubscribe);
            // execute() blocks until the reply arrives, so callers must run this off the main
            // thread. body() is null for a non-2xx reply, so a null result can mean an HTTP error
            // as well as the I/O failure handled below.
            return service.getServices(futureCustomers).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
