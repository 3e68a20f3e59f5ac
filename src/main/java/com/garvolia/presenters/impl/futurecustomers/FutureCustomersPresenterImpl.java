/*
 * Saves a prospective customer's details entered in an update dialog and reports back to that
 * dialog. loadFutureCustomers builds a FutureCustomerInteractorImpl over the stored repository,
 * gives it the names, budget, trade difference, zip code and trade-in flag, and executes it. The
 * interactor calls back into this object. onLoaded passes the returned FutureCustomers to the
 * dialog's retrieved handler, and onSuccess calls the dialog's onFutureCustomersRetrieveFailure.
 */
package com.garvolia.presenters.impl.futurecustomers;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.futurecustomers.FutureCustomersPresenter;
import com.garvolia.ui.views.customviews.UpdateMeDialog;
import com.data.remote.repository.impl.FutureCustomerRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.futurecustomers.FutureCustomerInteractor;
import com.domain.interactors.impl.futurecustomers.FutureCustomerInteractorImpl;
import com.domain.model.marketing.FutureCustomers;

/**
 * FutureCustomersPresenterImpl class
 * This presenter is responsible for executing the interactors
 * Used for providing answers to queries from the dialog
 * @field updateMeDialog FutureCustomersDialog
 * @field futureCustomerRepository marketing keeper
 */
public class FutureCustomersPresenterImpl extends AbstractPresenter implements FutureCustomersPresenter,
        FutureCustomerInteractor.Callback {
    private UpdateMeDialog updateMeDialog;
    private FutureCustomerRepositoryImpl futureCustomerRepository;

    /**
     * Holds the concrete dialog class rather than a view interface, so this presenter reports only
     * to an UpdateMeDialog.
     */
    public FutureCustomersPresenterImpl(Executor executor, MainThread mainThread, UpdateMeDialog
            updateMeDialog, FutureCustomerRepositoryImpl futureCustomerRepository) {
        super(executor, mainThread);

        //set references
        this.updateMeDialog = updateMeDialog;
        this.futureCustomerRepository = futureCustomerRepository;
    }

    @Override
    public final void loadFutureCustomers(final String firstName, final String lastName, final Long
            budgetAmount, final Long tradeDifferential, final String zipCode, final boolean hasTradeIn) {
        // A new interactor on each call, so every submit is a separate save with this presenter as
        // the callback.
        FutureCustomerInteractor futureCustomerInteractor = new FutureCustomerInteractorImpl(
                executor, mainThread, futureCustomerRepository, this);
        // The values pass through unchanged, including null names, budget or trade figures;
        // hasTradeIn is a primitive and cannot be null.
        futureCustomerInteractor.saveFutureCustomer(firstName, lastName, budgetAmount,
                tradeDifferential, zipCode, hasTradeIn);
        futureCustomerInteractor.execute();
    }

    @Override
    public final void onLoaded(FutureCustomers futureCustomers) {
        // The response object goes to the dialog as received.
        updateMeDialog.onFutureCustomersRetrieved(futureCustomers);
    }

    @Override
    public final void onSuccess() {
        updateMeDialog.onFutureCustomersRetrieveFailure();
    }
}
