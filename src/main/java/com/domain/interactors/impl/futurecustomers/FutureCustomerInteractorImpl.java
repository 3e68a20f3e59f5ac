/*
 * Runs a future-customer query built from six stored search parameters and hands the result to the
 * presenter. saveFutureCustomer only copies the parameters into fields; run later passes them to
 * the repository in the same order they were received, then posts the outcome through mainThread.
 * saveFutureCustomer therefore has to be called before run, or the query gets null ids and
 * strings.
 */
package com.domain.interactors.impl.futurecustomers;

import com.garvolia.presenters.impl.futurecustomers.FutureCustomersPresenterImpl;
import com.data.remote.repository.impl.FutureCustomerRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.futurecustomers.FutureCustomerInteractor;
import com.domain.model.marketing.FutureCustomers;

/**
 * This class handles Future Customer
 */

public class FutureCustomerInteractorImpl extends AbstractInteractor implements FutureCustomerInteractor {

    private FutureCustomerRepositoryImpl repository;
    private FutureCustomersPresenterImpl presenter;
    private Long minId;
    private Long maxId;
    private String status;
    private String searchText;
    private String sortOrder;
    /**
     * A primitive, so it is false until saveFutureCustomer sets it, unlike the other query fields,
     * which start as null.
     */
    private boolean ascending;
    private MainThread mainThread;

    private final static String TAG = FutureCustomerInteractorImpl.class.getSimpleName();

    public FutureCustomerInteractorImpl(Executor threadExecutor,
                                        MainThread mainThread,
                                        FutureCustomerRepositoryImpl repository,
                                        FutureCustomersPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final FutureCustomers futureCustomers = repository.submitFutureCustomer(searchText, status, minId, maxId, sortOrder, ascending);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null result is reported as onSuccess with no data, while a non-null
                // FutureCustomers object goes to onLoaded; this class gives the presenter no
                // separate error callback.
                if (futureCustomers == null) {
                    FutureCustomerInteractorImpl.this.presenter.onSuccess();
                } else {
                    FutureCustomerInteractorImpl.this.presenter.onLoaded(futureCustomers);
                }
            }
        });
    }

    @Override
    public final void saveFutureCustomer(String searchText, String status, Long minId, Long maxId, String sortOrder, boolean ascending) {
        this.minId = minId;
        this.maxId = maxId;
        this.sortOrder = sortOrder;
        this.status = status;
        this.searchText = searchText;
        this.ascending = ascending;
    }
}
