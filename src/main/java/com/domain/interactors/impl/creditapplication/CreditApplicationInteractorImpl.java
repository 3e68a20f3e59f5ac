package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.creditapplication.CreditApplicationPresenterImpl;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.CreditApplicationInteractor;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;

/**
 * Interactor class to handle credit application submit  operation
 */
public class CreditApplicationInteractorImpl extends AbstractInteractor implements CreditApplicationInteractor {
    private CreditApplicationRepositoryImpl repository;
    private CreditApplicationPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Set only through submitCreditCheck; if run runs first, a null credit check is passed to the
     * repository.
     */
    private CreditCheck creditCheck;

    public CreditApplicationInteractorImpl(Executor threadExecutor,
                                           MainThread mainThread,
                                           CreditApplicationRepositoryImpl repository,
                                           CreditApplicationPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    /**
     * Overridden {@link AbstractInteractor#run()} method to handle the submit operation for a credit app
     */
    @SuppressWarnings("Duplicates")
    @Override
    public final void run() {
        // The repository call runs on the calling thread of run, and only the handling of its
        // result is posted to the main thread.
        final CreditAppResponse response = repository.submitCreditApp(creditCheck);

        // Request processing
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                //No response received
                if (response == null) {
                   // A null response reports a failure only.
                   presenter.onCreditAppFailed();
                   return;
                }

                //Check the operation status.
                if (response == null || "FAILURE".equals(response.getOperationStatus())) {
                    // Callback listener
                    presenter.onCreditAppResult(response);

                }
                //Handle 403 response code.
                else if (403 == response.getStatus()) {

                    // 403 and 404 lead to the same callback as a FAILURE status, kept as separate
                    // branches.
                    presenter.onCreditAppResult(response);
                }
                //Handle 404 response code.
                else if (404 == response.getStatus()) {

                    presenter.onCreditAppResult(response);
                }
                //Notify app was approved
                else if (null != response.getAgCreditApplicationNumber() && !"".equals(response.getAgCreditApplicationNumber())) {
                    // Approval needs a non-empty application number; a response matching no branch
                    // triggers no callback at all.
                    presenter.onCreditAppApproved(response);
                }
            }
        });
    }

    @Override
    public final void submitCreditCheck(final CreditCheck creditCheck) {
        // Stores the request for the next run; calling it again replaces the earlier credit
        // check.
        this.creditCheck = creditCheck;
    }
}
