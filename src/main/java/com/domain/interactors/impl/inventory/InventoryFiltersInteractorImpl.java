/*
 * Loads the available inventory filter options for the current filter selection and hands them to
 * the filters presenter. loadFilters records the map; run, called afterwards, fetches filters from
 * the repository only when the map is non-null and non-empty, and every outcome reaches the
 * presenter through a Runnable posted to mainThread.
 */
package com.domain.interactors.impl.inventory;

import com.garvolia.presenters.impl.inventory.InventoryFiltersPresenterImpl;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.inventory.InventoryFiltersInteractor;
import com.domain.model.inventory.InventoryFiltersDTO;

import java.util.HashMap;

/**
 * This class is an implementation of {@link InventoryFiltersInteractor} to load inventory filters.
 *
 */
public class InventoryFiltersInteractorImpl extends AbstractInteractor implements InventoryFiltersInteractor {

    /**
     * Null until loadFilters is called, so run before loadFilters goes straight to onCancelled.
     */
    private HashMap filters;

    private InventoryRepositoryImpl repository;
    private InventoryFiltersPresenterImpl presenter;
    private MainThread mainThread;

    public InventoryFiltersInteractorImpl(Executor threadExecutor, MainThread mainThread, InventoryRepositoryImpl repository, InventoryFiltersPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        if (filters != null && filters.size() != 0) {
            final InventoryFiltersDTO inventoryFiltersResponse = repository.fetchInventoryFilters(filters);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Success needs both a non-null DTO and a non-null getResponse(); if either is
                    // null, this is handled the same way as an empty filter map, through
                    // onCancelled rather than an error callback.
                    if (inventoryFiltersResponse != null && null != inventoryFiltersResponse.getResponse()) {
                        presenter.onFiltersRefreshed(inventoryFiltersResponse.getResponse());
                    } else {
                        presenter.onCancelled();
                    }
                }
            });
        } else {
            // This callback is posted to mainThread, like the other result paths.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    presenter.onCancelled();
                }
            });
        }
    }

    @Override
    public final void loadFilters(HashMap filters) {
        this.filters = filters;
    }
}
