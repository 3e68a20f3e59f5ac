/*
 * Fetches a lender-match credit application and reports the outcome to the presenter on the main
 * thread. run takes no input and holds no request state, so it can be run again unchanged. The
 * repository call happens on whichever thread executes run, and only the result check is posted. A
 * null response goes to onLenderMatchNotFound, and any other response goes to onLenderMatchFound
 * whatever its contents.
 */
package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.creditapplication.LenderMatchPresenterImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.LenderMatchInteractor;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.repository.base.creditapplication.LenderMatchRepository;

public class LenderMatchInteractorImpl extends AbstractInteractor implements LenderMatchInteractor {

    private LenderMatchRepository repository;
    private LenderMatchPresenterImpl presenter;
    /**
     * Kept alongside the copy given to the superclass so the anonymous Runnable in run can post
     * through it.
     */
    private MainThread mainThread;

    public LenderMatchInteractorImpl(Executor threadExecutor,
                                     MainThread mainThread,
                                     LenderMatchRepository repository,
                                     LenderMatchPresenterImpl presenter){
        super(threadExecutor,mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // Runs on the calling thread of run; only the callback is moved to the main thread.
        final CreditAppResponse response = repository.getLenderMatchApp();

        // Request processing
        mainThread.post(new Runnable() {
            // Runs later on the main thread; response is captured as a final local, so it is fixed
            // when posting.
            @Override
            public void run() {
                //No response received
                if (response == null) {
                    // Callback listener
                    presenter.onLenderMatchNotFound();
                }else{
                    // Callback listener
                    presenter.onLenderMatchFound(response);
                }
            }
        });

    }
}
