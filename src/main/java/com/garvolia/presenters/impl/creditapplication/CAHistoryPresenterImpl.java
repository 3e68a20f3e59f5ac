/*
 * Loads the user's credit application history and maps the outcome to one of three view states: a
 * list, an empty history or an error. loadHistory starts a new use case with no parameters and a
 * CreditAppHistoryObserver, and refreshHistory disposes the use case started last.
 */
package com.garvolia.presenters.impl.creditapplication;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.CAHistoryPresenter;
import com.data.remote.repository.impl.CAHistoryRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.shortformapps.CAHistoryUseCase;
import com.domain.model.creditapplication.CAHistoryResponse;

public class CAHistoryPresenterImpl extends AbstractPresenter implements CAHistoryPresenter {

    private CAHistoryRepositoryImpl repository;
    private View view;
    /**
     * Set by loadHistory and null before the first load, hence the guard in refreshHistory.
     */
    private CAHistoryUseCase useCase;

    public CAHistoryPresenterImpl(View view, JavaThreadExecutor executor, MainThread mainThread, CAHistoryRepositoryImpl repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    final class CreditAppHistoryObserver extends DefaultObserver<CAHistoryResponse> {

        private CAHistoryPresenterImpl presenter;

        private CreditAppHistoryObserver() {
            this.presenter = CAHistoryPresenterImpl.this;
        }

        @Override
        public void onNext(final CAHistoryResponse response) {
            // A response counts as usable only when it is non-null and its errors list is null or
            // empty. For example, no errors and three applications gives showHistory, no errors
            // and a null or empty application list gives showEmptyHistory, and one error gives
            // showHistoryError whatever the list holds.
            if (null != response && (null == response.getErrorsList() || 0 >= response.getErrorsList().size())) {
                if (null != response.getCreditApplicationsList() && 0 < response.getCreditApplicationsList().size()) presenter.view.showHistory(response.getCreditApplicationsList());
                else presenter.view.showEmptyHistory();
            } else presenter.view.showHistoryError();
        }

        @Override
        public void onError(Throwable throwable) {
            // Transport failures share the same error view as responses that carry errors.
            presenter.view.showHistoryError();
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void loadHistory() {
        useCase = new CAHistoryUseCase(javaThreadExecutor, mainThread, repository);
        // This use case takes no parameters, so null is passed.
        useCase.execute(new CreditAppHistoryObserver(), null);
    }

    @Override
    public void refreshHistory() {
        // Cancels a running history request.
        if (null != useCase) useCase.dispose();
    }
}
