/*
 * Loads a count of inventory items for a filter map and reports it to a Callback. loadCount only
 * stores the map; run checks it, queries the repository when it is non-null and non-empty, and
 * posts the count or an error through mainThread. loadCount must precede run, and because the map
 * is held by reference, changes the caller makes to it before run are seen.
 */
package com.domain.interactors.impl.inventory;

import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.inventory.InventoryCountInteractor;
import com.domain.model.inventory.InventoryCountResponse;

import java.util.HashMap;

/**
 * This class is an implementation of {@link InventoryCountInteractor} to load a count of inventory items
 */
public class InventoryCountInteractorImpl extends AbstractInteractor implements InventoryCountInteractor {

    private HashMap filters;
    private InventoryRepositoryImpl repository;
    private InventoryCountInteractor.Callback callback;
    private MainThread mainThread;

    public InventoryCountInteractorImpl(Executor threadExecutor, MainThread mainThread, InventoryRepositoryImpl repository, InventoryCountInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // An empty or null map skips the repository entirely; for example, loadCount(new
        // HashMap()) followed by run yields only onCountError.
        if (filters != null && filters.size() != 0) {
            final InventoryCountResponse response = repository.fetchInventoryCount(filters);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Only a null response counts as failure here; a non-null response is passed
                    // on through getInventoryCount without checking any error list.
                    if (response == null) {
                        callback.onCountError();
                    } else {
                        callback.onCountLoaded(response.getInventoryCount());
                    }
                }
            });
        } else {
            // Like the repository result, this callback is posted to mainThread.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCountError();
                }
            });
        }
    }

    @Override
    public final void loadCount(HashMap filters) {
        this.filters = filters;
    }
}
