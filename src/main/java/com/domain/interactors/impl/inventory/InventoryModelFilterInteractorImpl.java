/*
 * Loads the filter options for one inventory model and reports them to the filters presenter.
 * loadFilters keeps the caller's map and run uses it later: a non-null, non-empty map is sent to
 * fetchInventoryFilters, and the outcome is posted through mainThread as onFiltersLoaded or
 * onFiltersError. It shares the repository call and the filters interface with the general filter
 * loader but uses different presenter callbacks.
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
 * This class is an implementation of {@link InventoryFiltersInteractor} to load filters for a specific model of inventory items
 *
 */
public class InventoryModelFilterInteractorImpl extends AbstractInteractor implements InventoryFiltersInteractor {

    /**
     * Null until loadFilters is called, so run with no stored map reports onFiltersError.
     */
    private HashMap filters;
    private InventoryRepositoryImpl repository;
    private InventoryFiltersPresenterImpl presenter;
    private MainThread mainThread;

    public InventoryModelFilterInteractorImpl(Executor threadExecutor, MainThread mainThread, InventoryRepositoryImpl repository, InventoryFiltersPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // Same guard as the general filter loader, but failures here go to onFiltersError instead of
        // onCancelled.
        if (filters != null && filters.size() != 0) {
            final InventoryFiltersDTO inventoryFiltersResponse = repository.fetchInventoryFilters(filters);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Either a null DTO or a DTO whose getResponse() is null counts as failure, so
                    // onFiltersLoaded never receives null.
                    if (inventoryFiltersResponse == null || null == inventoryFiltersResponse.getResponse()) {
                        presenter.onFiltersError();
                    } else {
                        presenter.onFiltersLoaded(inventoryFiltersResponse.getResponse());
                    }
                }
            });
        } else {
            // Posted to the main thread, like the result callbacks.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    presenter.onFiltersError();
                }
            });
        }
    }

    @Override
    public final void loadFilters(HashMap filters) {
        this.filters = filters;
    }
}
