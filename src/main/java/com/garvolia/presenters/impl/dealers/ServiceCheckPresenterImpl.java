/*
 * Runs a service check for a dealer and vehicle and sends the outcome to a view. checkService
 * builds a new ServiceCheckInteractorImpl on the stored repository, sets the dealer, mileage,
 * make, model and zip code, then executes it. The interactor answers through this object's
 * Callback methods: a result goes to showServiceCheck, and a failure only hides the loading
 * indicator.
 */
package com.garvolia.presenters.impl.dealers;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.dealers.ServiceCheckPresenter;
import com.data.remote.repository.impl.ServiceCheckRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.service.ServiceCheckInteractorImpl;
import com.domain.interactors.service.ServiceCheckInteractor;
import com.domain.model.dealers.ServiceCheck;

/**
 * ServiceCheckPresenterImpl Class
 */
public class ServiceCheckPresenterImpl extends AbstractPresenter implements ServiceCheckPresenter,
        ServiceCheckInteractor.Callback {
    private ServiceCheckRepositoryImpl serviceCheckRepository;
    private ServiceCheckPresenter.View view;

    public ServiceCheckPresenterImpl(Executor executor, MainThread mainThread, View view, ServiceCheckRepositoryImpl
            serviceCheckRepository) {
        super(executor, mainThread);
        this.serviceCheckRepository = serviceCheckRepository;
        this.view = view;
    }

    @Override
    public final void checkService(final Long dealerId, final Long mileage, final String makeName,
                                          final String modelName, final String zipCode) {
        // A new interactor per request, with this presenter as its callback, so an earlier check
        // leaves nothing behind.
        ServiceCheckInteractor serviceCheckInteractor = new ServiceCheckInteractorImpl(executor,
                mainThread, serviceCheckRepository, this);

        // setParameters must run before execute; the values pass through unchanged in the order
        // dealer, mileage, make, model, zip code.
        serviceCheckInteractor.setParameters(dealerId, mileage, makeName, modelName, zipCode);
        serviceCheckInteractor.execute();
    }

    @Override
    public final void onServiceCheckLoaded(ServiceCheck serviceCheck) {
        view.showServiceCheck(serviceCheck);
    }

    @Override
    public final void onError() {
        // The failure callback carries no detail, so the view is only told to stop loading and
        // gets no message from here.
        view.hideServiceCheckLoading();
    }
}
