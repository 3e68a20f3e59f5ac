/*
 * Sends a next-steps request for a lender offer and reports the reply to the web view presenter.
 * Callers store the request with submitNextStepsCta, and a later run sends it. run rejects a
 * missing request before contacting the repository. Otherwise it makes the call on the thread
 * executing run and posts a success or error callback to the main thread.
 */
package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.webview.WebviewPresenterImpl;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.creditapplication.LenderOfferCTAInteractor;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;

/**
 * Interactor class to handle the duty of the CTA button for the lender
 */
public class LenderOfferCTAInteractorImpl extends AbstractInteractor implements LenderOfferCTAInteractor {
    private CreditApplicationRepositoryImpl repository;
    /**
     * Package-private, unlike the other fields, so classes in the same package can reach it.
     */
    WebviewPresenterImpl webviewPresenter;
    private MainThread mainThread;
    /**
     * Stays set after run, so running again without a new submit resends the same request.
     */
    private NextStepsCtaRequest request;

    public LenderOfferCTAInteractorImpl(Executor threadExecutor,
                                        MainThread mainThread,
                                        CreditApplicationRepositoryImpl repository,
                                        WebviewPresenterImpl webviewPresenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.webviewPresenter = webviewPresenter;
        this.mainThread = mainThread;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void run() {
        // Checked first so the repository is never called with a null request.
        if (null == request) {
            // Reported at once on the thread running run, not posted to the main thread, with an
            // empty message.
            webviewPresenter.onNextStepsCtaError("");
            return;
        }
        final NextStepsCtaResponse response = repository.requestNextSteps(this.request);
        // Request processing
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Any non-null response counts as success; its contents are not inspected here.
                if (response != null) {
                    webviewPresenter.onNextStepsCtaSuccess(response);
                } else {
                    webviewPresenter.onNextStepsCtaError("");
                }
            }
        });
    }

    @Override
    public final void submitNextStepsCta(final NextStepsCtaRequest request) {
        // Stores the request for the next run; calling it again replaces the earlier request.
        this.request = request;
    }
}
