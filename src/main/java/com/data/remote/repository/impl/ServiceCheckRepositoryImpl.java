package com.data.remote.repository.impl;

import android.support.v7.app.AppCompatActivity;

import com.data.remote.client.RestClient;
import com.data.remote.services.dealers.ServiceCheckService;
import com.domain.model.dealers.ServiceCheck;
import com.domain.repository.base.dealers.ServiceCheckRepository;

import java.io.IOException;

/**
 * Repository that performs the dealer service check against the remote server
 */

public class ServiceCheckRepositoryImpl implements ServiceCheckRepository {

    private AppCompatActivity activity;

    public ServiceCheckRepositoryImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the service check request to the server
     *
     * @return the data set, or null on an I/O error
     */

    @Override
    public ServiceCheck fetchServiceCheck(Long makeId, Long dealerId, String dealerCode, String zipCode, String financeType) {
        // Blocking call; run off the main thread.
        ServiceCheckService service = RestClient.createService(ServiceCheckService.class, true);
        try {
            ServiceCheck serviceCheck = new ServiceCheck();
            serviceCheck.setMakeId(makeId);
            serviceCheck.setDealerId(dealerId);
            serviceCheck.setDealerCode(dealerCode);
            serviceCheck.setZip(zipCode);
            serviceCheck.setFinanceType(financeType);
            // A non-2xx response gives a null body, so null means either an HTTP error or an I/O
            // error.
            ServiceCheck check = service.getServices(serviceCheck).execute().body();
            return check;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
