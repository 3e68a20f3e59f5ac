/*
 * Loads the lender-match submissions for one application and tells the list presenter whether
 * there is anything to show. The application id is fixed at construction, so each run repeats the
 * same query. run calls the repository on the thread executing it, then posts the decision to the
 * main thread, where exactly one of the two presenter callbacks fires.
 */
package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.creditapplication.LenderMatchStatusListPresenterImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.LenderMatchListInteractor;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.repository.base.creditapplication.LenderMatchRepository;

/**
 *  Interactor to provide a list for lender offers in the LenderMatchStatusListPresenterImpl
 */

public class LenderMatchListInteractorImpl extends AbstractInteractor implements LenderMatchListInteractor {

    /**
     * Passed unchanged to the repository on every run; no null or empty check is made here.
     */
    private String applicationId;
    private LenderMatchRepository repository;
    private LenderMatchStatusListPresenterImpl presenter;
    private MainThread mainThread;

    public LenderMatchListInteractorImpl(Executor threadExecutor,
                                         MainThread mainThread,
                                         LenderMatchRepository repository,
                                         LenderMatchStatusListPresenterImpl presenter,
                                         String applicationId) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
        this.applicationId = applicationId;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void run() {
        // Fetched on the calling thread of run before anything is posted to the main thread.
        final LenderMatchStatusResponse statusResponse = repository.getLenderMatchStatus(applicationId);

        // Response processing
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Both checks must pass. A null response, or one whose submissions are null, goes
                // to the empty callback, while an empty but non-null submissions collection still
                // counts as loaded.
                if (statusResponse != null && null != statusResponse.getCreditApplicationSubmissions()) {
                    // Callback listener
                    presenter.onLenderMatchListLoaded(statusResponse);
                } else {
                    // Also reached when the repository returns null, so the presenter cannot tell
                    // a failed call from a missing list.
                    presenter.onLenderMatchListEmpty();
                }
            }

        });
    }
}
