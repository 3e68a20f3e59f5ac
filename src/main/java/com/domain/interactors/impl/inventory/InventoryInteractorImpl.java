/*
 * Loads inventory for a map of string filters and reports it to the inventory presenter.
 * loadInventory stores the map, and run must be called after it: run checks the map, queries the
 * repository for a non-empty one, and posts either onInventoryLoaded with the whole response or
 * onInventoryError through mainThread.
 */
package com.domain.interactors.impl.inventory;

import com.garvolia.presenters.impl.inventory.InventoryPresenterImpl;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.inventory.InventoryInteractor;
import com.domain.model.inventory.InventoryResponse;

import java.util.Map;

/**
 * This class is an implementation of {@link InventoryInteractor} to load Inventory.
 *
 */
public class InventoryInteractorImpl extends AbstractInteractor implements InventoryInteractor {

    /**
     * Typed as Map<String, String>, unlike the raw HashMap used by the count and filter loaders;
     * the reference is kept as given, so edits the caller makes before run are seen.
     */
    private Map<String, String> filters;

    private InventoryRepositoryImpl repository;
    private InventoryPresenterImpl presenter;
    private MainThread mainThread;

    public InventoryInteractorImpl(Executor threadExecutor, MainThread mainThread, InventoryRepositoryImpl repository, InventoryPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // A null or empty filter map is reported through onInventoryError without calling the repository.
        if (filters != null && filters.size() != 0) {
            final InventoryResponse inventoryResponse = repository.fetchInventory(filters);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Only a null response is an error; any non-null response is passed whole to
                    // onInventoryLoaded without its contents being inspected.
                    if (inventoryResponse == null) {
                        presenter.onInventoryError();
                    } else {
                        presenter.onInventoryLoaded(inventoryResponse);
                    }
                }
            });
        } else {
            // This error callback is posted to mainThread, like the repository result.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    presenter.onInventoryError();
                }
            });
        }
    }

    @Override
    public final void loadInventory(Map<String, String> filters) {
        this.filters = filters;
    }
}
