/*
 * Fetches one credit application's history details by its application number and hands the summary
 * to the view. loadDetailsById builds a fresh use case over the injected repository and runs it
 * with a CreditAppHistoryDetailsObserver, whose callbacks reach the view. loadDetails disposes
 * whichever use case was started last.
 */
package com.garvolia.presenters.impl.creditapplication;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.CAHistoryDetailsPresenter;
import com.data.remote.repository.impl.CAHistoryDetailsRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.shortformapps.CAHistoryDetailsUseCase;
import com.domain.model.common.CADetailsParams;
import com.domain.model.creditapplication.CAHistoryDetailsResponse;

public class CAHistoryDetailsPresenterImpl extends AbstractPresenter implements CAHistoryDetailsPresenter {

    private CAHistoryDetailsRepositoryImpl repository;
    private View view;
    /**
     * Holds the use case from the most recent loadDetailsById call and stays null until then,
     * which is why loadDetails checks it.
     */
    private CAHistoryDetailsUseCase useCase;

    public CAHistoryDetailsPresenterImpl(View view, JavaThreadExecutor executor, MainThread mainThread, CAHistoryDetailsRepositoryImpl repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    /**
     * As an inner class it reaches the enclosing presenter's view, and its private constructor
     * means only this presenter creates it.
     */
    final class CreditAppHistoryDetailsObserver extends DefaultObserver<CAHistoryDetailsResponse> {

        private CAHistoryDetailsPresenterImpl presenter;

        private CreditAppHistoryDetailsObserver() {
            presenter = CAHistoryDetailsPresenterImpl.this;
        }

        @Override
        public void onNext(CAHistoryDetailsResponse response) {
            // Details appear only when both the response and its credit application summary are
            // present; a null response or a null summary goes to showProgress instead.
            if (null != response && null != response.getCreditApplicationSummary()) presenter.view.showDetails(response.getCreditApplicationSummary());
            else {
                presenter.view.showProgress();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed request ends in showProgress, the same view call as a response without a
            // summary.
            presenter.view.showProgress();
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void loadDetailsById(String agAppNumber) {
        // A new use case is built on each call and replaces the field, so loadDetails acts on this
        // latest one.
        useCase = new CAHistoryDetailsUseCase(javaThreadExecutor, mainThread, repository);
        useCase.execute(new CreditAppHistoryDetailsObserver(), CADetailsParams.setAGAppNumber(agAppNumber));
    }

    @Override
    public void loadDetails() {
        // Cancels a running details request.
        if (null != useCase) useCase.dispose();
    }
}
