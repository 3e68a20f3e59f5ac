/*
 * Fetches the lender-match status for one application and passes it to the lender-match presenter.
 * The application id is set once in the constructor, and every run queries it again. The
 * repository call runs on the thread executing run. Its result is then posted to the main thread,
 * where one of two presenter callbacks decides between a loaded status and an error.
 */
package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.creditapplication.LenderMatchPresenterImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.LenderMatchStatusInteractor;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.repository.base.creditapplication.LenderMatchRepository;

/**
 *  Interactor to provide the lender match status to the LenderMatchPresenterImpl
 */

public class LenderMatchStatusInteractorImpl extends AbstractInteractor implements LenderMatchStatusInteractor {

    private String applicationId;
    private LenderMatchRepository repository;
    private LenderMatchPresenterImpl presenter;
    private MainThread mainThread;

    public LenderMatchStatusInteractorImpl(Executor threadExecutor,
                                           MainThread mainThread,
                                           LenderMatchRepository repository,
                                           LenderMatchPresenterImpl presenter,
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
        // Blocks the thread running run until the repository returns.
        final LenderMatchStatusResponse statusResponse = repository.getLenderMatchStatus(applicationId);

        // Response processing
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A response counts as loaded only when it exists and its submissions are
                // non-null. A response with submissions set to an empty collection is passed on as
                // loaded.
                if (statusResponse != null && null != statusResponse.getCreditApplicationSubmissions()) {
                    // Callback listener
                    presenter.onLenderMatchStatusLoaded(statusResponse);
                } else {
                    // Covers both a null response and a response without submissions, with no
                    // detail of which.
                    presenter.onLenderMatchStatusError();
                }
            }

        });
    }
}
