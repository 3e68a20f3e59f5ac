package com.domain.interactors.impl.creditapplication;

import android.text.TextUtils;

import com.garvolia.presenters.impl.webview.WebviewPresenterImpl;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.IndividualDataInteractor;
import com.domain.model.creditapplication.IndividualPIIResponse;

/**
 * Interactor class to fetch the data of an individual
 */
public class IndividualDataInteractorImpl extends AbstractInteractor implements IndividualDataInteractor {
    private CreditApplicationRepositoryImpl repository;
    private WebviewPresenterImpl webviewPresenter;
    private MainThread mainThread;
    /**
     * Set only through fetchIndividualData; null or empty makes run report an error without
     * calling the repository.
     */
    private String individualId;

    public IndividualDataInteractorImpl(Executor threadExecutor,
                                        MainThread mainThread,
                                        CreditApplicationRepositoryImpl repository,
                                        WebviewPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.webviewPresenter = presenter;
        this.mainThread = mainThread;
    }

    /**
     * Overridden {@link AbstractInteractor#run()} method to fetch the data of an individual
     */
    @SuppressWarnings("Duplicates")
    @Override
    public final void run() {

        //check for individual id.
        if (TextUtils.isEmpty(individualId)) {
            // This early error is reported on the thread running run, not posted to the main
            // thread as the other callbacks are.
            webviewPresenter.onIndividualDataError("");
            return;
        }

        // Fetched on the calling thread; every outcome below reaches the presenter exactly once
        // through the main thread.
        final IndividualPIIResponse piiResponse = repository.getIndividualPii(this.individualId);

        // Request processing
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                //No response received
                if (piiResponse == null) {
                    webviewPresenter.onIndividualDataError("");

                } else {


                    //Errors ArrayList contains at least one error message from the api response.
                    if (null != piiResponse.getErrorsList()
                            && piiResponse.getErrorsList().size() != 0
                            ) {
                        // Only the first error message is passed on, even when the list holds
                        // several.
                        webviewPresenter.onIndividualDataError(piiResponse.getErrorsList().get(0));
                    } else {

                        //Individual data returned.
                        if (null != piiResponse.getIndividual()) {
                            webviewPresenter.onIndividualDataLoaded(piiResponse.getIndividual());
                        } else {
                            // A response with no errors and no individual still counts as an
                            // error, with an empty message.
                            webviewPresenter.onIndividualDataError("");
                        }

                    }

                }
            }

        });
    }

    @Override
    public final void fetchIndividualData(final String id) {
        // Stores the id for the next run; calling it again replaces the earlier id.
        this.individualId = id;
    }
}
