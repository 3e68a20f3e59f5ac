/*
 * Requests trade-in valuation details for a vehicle and routes the outcome back to the
 * confirm-details screen. fetchBlackBookDetails builds a new interactor, fills in the vehicle
 * fields and executes it. The interactor then calls onBlackBookDetailsLoaded, whose result the
 * activity displays, or onError, which only hides the activity's loading indicator.
 */
package com.garvolia.presenters.impl.tradeinestimator;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.tradeinestimator.TradeInEstimatorPresenter;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.data.remote.repository.impl.TradeInEstimatorRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.impl.tradeinestimator.TradeInEstimatorInteractorImpl;
import com.domain.interactors.tradeinestimator.TradeInEstimatorInteractor;
import com.domain.model.creditapplication.BlackBookDetails;

public class TradeInEstimatorPresenterImpl extends AbstractPresenter
        implements TradeInEstimatorPresenter, TradeInEstimatorInteractor.Callback{

    private ConfirmDetailsActivity activity;
    private TradeInEstimatorRepositoryImpl repository;

    public TradeInEstimatorPresenterImpl(Executor executor, MainThread mainThread,
                               ConfirmDetailsActivity activity, TradeInEstimatorRepositoryImpl repository) {
        super(executor, mainThread);
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void fetchBlackBookDetails(String vin, String mileage, String zipCode) {
        // The inputs are written straight into the concrete interactor's fields, and they must be
        // in place before execute hands the work off. The AbstractInteractor reference is used
        // only to call execute.
        TradeInEstimatorInteractorImpl impl = new TradeInEstimatorInteractorImpl(executor, mainThread, repository, this);
        AbstractInteractor interactor = impl;
        impl.vin = vin;
        impl.mileage = mileage;
        impl.zipCode = zipCode;
        // mark the interactor as running and hand it to the thread executor
        interactor.execute();
    }

    @Override
    public final void onBlackBookDetailsLoaded(BlackBookDetails response) {
        activity.showBlackBookDetails(response);
    }

    @Override
    public final void onError() {
        // On failure the activity receives no data or message; only its loading state is cleared.
        activity.hideLoading();
    }

}
