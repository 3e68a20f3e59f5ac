/*
 * Submits credit applications through three routes and reports the interactor route's outcome to a
 * credit app activity. submitCreditCheck runs a CreditApplicationInteractorImpl with this
 * presenter as its callback, so onCreditAppApproved, onCreditAppResult and onCreditAppFailed
 * forward the result to the activity. submitCreditCheckWithFlag and submitCreditCheckForItem
 * instead build PostLeadUseCase and PostEPriceLeadUseCase over the same repository, each with a
 * new PostLeadObserver. The two constructors differ in executor type and in whether an activity is
 * supplied.
 */
package com.garvolia.presenters.impl.creditapplication;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.creditapplication.CreditApplicationPresenter;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.creditapplication.CreditApplicationInteractor;
import com.domain.interactors.creditapplication.PostEPriceLeadUseCase;
import com.domain.interactors.creditapplication.PostLeadUseCase;
import com.domain.interactors.impl.creditapplication.CreditApplicationInteractorImpl;
import com.domain.model.common.PostLeadParams;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.PostLeadResponse;
import com.domain.model.inventory.InventoryItem;

public class CreditApplicationPresenterImpl extends AbstractPresenter implements CreditApplicationInteractor.Callback, CreditApplicationPresenter {

    private static final String TAG = CreditApplicationPresenterImpl.class.getSimpleName();

    private CreditApplicationRepositoryImpl repository;
    /**
     * Only the first constructor sets this field, and the three interactor callbacks call it
     * directly.
     */
    private CreditAppActivity activity;

    private PostEPriceLeadUseCase ePriceLeadUseCase;
    private PostLeadUseCase postLeadUseCase;

    public CreditApplicationPresenterImpl(Executor executor, MainThread mainThread, CreditAppActivity view, CreditApplicationRepositoryImpl repository) {
        super(executor, mainThread);
        this.activity = view;
        this.repository = repository;
    }

    /**
     * This constructor takes no activity and leaves that field unset.
     */
    public CreditApplicationPresenterImpl(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepositoryImpl repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public void submitCreditCheck(CreditCheck creditCheck) {
        CreditApplicationInteractor creditApplicationInteractor = new CreditApplicationInteractorImpl(executor, mainThread, repository,
                this);
        // The credit check is handed over before execute, so the interactor has it when it runs.
        creditApplicationInteractor.submitCreditCheck(creditCheck);
        creditApplicationInteractor.execute();
    }

    /**
     * Result observer shared by both lead submissions, created through its private constructor as
     * a new instance on each call.
     */
    final class PostLeadObserver extends DefaultObserver<PostLeadResponse> {

        private CreditApplicationPresenterImpl presenter;

        private PostLeadObserver() {
            this.presenter = CreditApplicationPresenterImpl.this;
        }

        @Override
        public void onNext(PostLeadResponse postLeadResponse) {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Call post lead API.
     */
    @Override
    public void submitCreditCheckWithFlag(CreditCheck creditCheck, boolean isAppSubmitFromChooseDealership) {
        // Each call builds a new use case and keeps it in the field, replacing any earlier one.
        postLeadUseCase = new PostLeadUseCase(javaThreadExecutor, mainThread, repository);
        // The flag travels with the credit check inside PostLeadParams.
        postLeadUseCase.execute(new PostLeadObserver(), PostLeadParams.setCreditCheck(creditCheck, isAppSubmitFromChooseDealership));
    }

    /**
     * Call ePrice lead API.
     */
    @Override
    public void submitCreditCheckForItem(CreditCheck creditCheck, InventoryItem inventoryItem) {
        ePriceLeadUseCase = new PostEPriceLeadUseCase(javaThreadExecutor, mainThread, repository);
        // Uses the same params factory as the post lead call, here pairing the credit check with
        // the inventory item.
        ePriceLeadUseCase.execute(new PostLeadObserver(), PostLeadParams.setCreditCheck(creditCheck, inventoryItem));
    }

    @Override
    public void onCreditAppApproved(CreditAppResponse creditAppResponse) {
        activity.showApproved(creditAppResponse);
    }

    @Override
    public void onCreditAppResult(CreditAppResponse creditAppResponse) {
        activity.showResult(creditAppResponse);
    }

    @Override
    public void onCreditAppFailed() {
        // The failure callback carries no detail, so null is passed.
        activity.showError(null);
    }
}
