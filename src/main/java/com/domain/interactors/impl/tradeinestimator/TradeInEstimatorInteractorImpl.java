/*
 * Looks up trade-in valuation details for a VIN, mileage and zip code and routes the outcome to
 * the presenter. The interface offers no setter, so callers set the three public fields directly;
 * run then fetches from the repository and posts a Runnable to MainThread that picks the callback.
 * Only a non-null result whose operation status equals SUCCESS, ignoring case, reaches
 * onBlackBookDetailsLoaded; every other path ends in onError.
 */
package com.domain.interactors.impl.tradeinestimator;

import com.garvolia.presenters.impl.tradeinestimator.TradeInEstimatorPresenterImpl;
import com.data.remote.repository.impl.TradeInEstimatorRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.tradeinestimator.TradeInEstimatorInteractor;
import com.domain.model.creditapplication.BlackBookDetails;

/**
 * Implementation for Trade In Estimator Interactor.
 */
public class TradeInEstimatorInteractorImpl extends AbstractInteractor implements TradeInEstimatorInteractor {

    private TradeInEstimatorPresenterImpl presenter;
    private TradeInEstimatorRepositoryImpl repository;
    private MainThread mainThread;

    /**
     * These default to empty strings, so a run with no values set passes empty strings rather than
     * null to the repository.
     */
    public String vin = "";
    public String mileage = "";
    public String zipCode = "";

    public TradeInEstimatorInteractorImpl(Executor interactorExecutor, MainThread mainThread,
                                          TradeInEstimatorRepositoryImpl repository, TradeInEstimatorPresenterImpl presenter) {
        super(interactorExecutor, mainThread);
        this.mainThread = mainThread;
        this.repository = repository;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        final BlackBookDetails blackBookDetails = repository.fetchBlackBookDetails(vin, mileage, zipCode);

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (blackBookDetails != null) {
                    // For example, a status of "success" or "Success" also counts as success.
                    if (blackBookDetails.getOperationStatus().equalsIgnoreCase("SUCCESS")) {
                        presenter.onBlackBookDetailsLoaded(blackBookDetails);
                    } else {
                        // Both branches call onError with no detail, so the presenter cannot tell
                        // a listed error from an unlisted one.
                        if (blackBookDetails.getErrorsList() != null && blackBookDetails.getErrorsList().size() > 0) {
                            // the first error's message is read but not passed on
                            blackBookDetails.getErrorsList().get(0).getMessage();
                            presenter.onError();
                        } else {
                            presenter.onError();
                        }
                    }
                } else {
                    presenter.onError();
                }
            }
        });
    }
}
