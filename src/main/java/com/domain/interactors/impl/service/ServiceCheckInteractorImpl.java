/*
 * Fetches a service check for one dealer and vehicle and hands the outcome to the presenter.
 * setParameters stores the five query values in fields, and run later reads them and calls the
 * repository on whatever thread runs it. It then posts a Runnable to MainThread so the presenter
 * is called there. A null result becomes onError and anything else becomes onServiceCheckLoaded.
 */
package com.domain.interactors.impl.service;

import com.garvolia.presenters.impl.dealers.ServiceCheckPresenterImpl;
import com.data.remote.repository.impl.ServiceCheckRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.service.ServiceCheckInteractor;
import com.domain.model.dealers.ServiceCheck;

/**
 * Created for Service Check.
 */
public class ServiceCheckInteractorImpl extends AbstractInteractor implements ServiceCheckInteractor {

    private ServiceCheckPresenterImpl presenter;
    private ServiceCheckRepositoryImpl serviceCheckRepository;
    /**
     * Kept as its own field, as well as being passed to the superclass, so that run can post the
     * presenter callback through it.
     */
    private MainThread mainThread;

    /**
     * Null until setParameters is called; run passes whatever is stored, so call setParameters
     * before the interactor runs.
     */
    private Long dealerId;
    private Long vehicleId;
    private String vin;
    private String zipCode;
    private String mileage;

    public ServiceCheckInteractorImpl(Executor interactorExecutor, MainThread mainThread,
                                      ServiceCheckRepositoryImpl serviceCheckRepository, ServiceCheckPresenterImpl serviceCheckPresenter) {
        super(interactorExecutor, mainThread);
        this.serviceCheckRepository = serviceCheckRepository;
        this.presenter = serviceCheckPresenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // Final so the anonymous Runnable below can capture it.
        final ServiceCheck serviceCheck = serviceCheckRepository.fetchServiceCheck(dealerId, vehicleId, vin, zipCode, mileage);

        ServiceCheckInteractorImpl.this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (serviceCheck == null) {
                    presenter.onError();
                } else {
                    presenter.onServiceCheckLoaded(serviceCheck);
                }
            }
        });
    }

    @Override
    public final void setParameters(Long dealerId, Long vehicleId, String vin, String zipCode, String mileage) {
        this.dealerId = dealerId;
        this.vehicleId = vehicleId;
        this.vin = vin;
        this.zipCode = zipCode;
        this.mileage = mileage;
    }
}
