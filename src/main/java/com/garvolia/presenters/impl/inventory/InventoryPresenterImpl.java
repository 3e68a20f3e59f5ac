/*
 * Serves an inventory list screen with three separate requests. applyInventoryFilters loads
 * inventory for a map of query options, loadInventory fetches models for a make, and
 * searchInventory fetches used models for a make. Each call builds its own interactor with this
 * presenter as the callback. The answers reach the stored activity through a separate success and
 * error method for each kind of request. For both model lookups, a null response is handled the
 * same way as a failed lookup.
 */
package com.garvolia.presenters.impl.inventory;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.inventory.InventoryPresenter;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.inventory.InventoryInteractorImpl;
import com.domain.interactors.impl.selectcar.GetVmsModelinteractorImpl;
import com.domain.interactors.impl.selectcar.GetVmsUsedModelinteractorImpl;
import com.domain.interactors.inventory.InventoryInteractor;
import com.domain.interactors.selectcar.GetVmsModelInteractor;
import com.domain.interactors.selectcar.GetVmsUsedModelInteractor;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.selectcar.GetModelResponse;

import java.util.Map;

/**
 * InventoryPresenterImpl class
 * This presenter is responsible for executing the interactors
 * Used for providing answers to queries from the activity InventoryActivity
 * @field activity InventoryActivity
 * @field secondActivity InventoryActivity (second reference)
 * @field inventoryRepository inventory info keeper
 * @field selectCarRepository select car info keeper
 */
public class InventoryPresenterImpl extends AbstractPresenter implements InventoryPresenter,
        InventoryInteractor.Callback, GetVmsModelInteractor.Callback,
        GetVmsUsedModelInteractor.Callback {

    private InventoryActivity activity;
    private InventoryRepositoryImpl inventoryRepository;
    private SelectCarRepositoryImpl selectCarRepository;
    private InventoryActivity secondActivity;

    public InventoryPresenterImpl(Executor executor, MainThread mainThread, InventoryActivity activity,
                                  InventoryRepositoryImpl inventoryRepository,
                                  SelectCarRepositoryImpl selectCarRepository, InventoryActivity secondActivity) {
        // The executor and main thread go to the base class; the inventory repository serves
        // inventory loads and the select-car repository serves both model lookups.
        super(executor, mainThread);

        //set references
        this.activity = activity;
        this.inventoryRepository = inventoryRepository;
        this.selectCarRepository = selectCarRepository;
        this.secondActivity = secondActivity;
    }

    /**
     * Query options pass through unchanged; the result arrives in onInventoryLoaded or onInventoryError.
     */
    @Override
    public final void applyInventoryFilters(final Map<String, String> queryOptions) {
        InventoryInteractor inventoryInteractor = new InventoryInteractorImpl(executor,
                mainThread, inventoryRepository, this);

        inventoryInteractor.loadInventory(queryOptions);
        inventoryInteractor.execute();
    }

    @Override
    public final void loadInventory(String makeId) {
        // Despite the name, this fetches models for a make, not inventory; the inventory itself
        // comes from applyInventoryFilters.
        GetVmsModelInteractor getVmsModelInteractor = new GetVmsModelinteractorImpl(executor,
                mainThread, selectCarRepository, this);

        getVmsModelInteractor.fetchModels(makeId);
        getVmsModelInteractor.execute();
    }

    @Override
    public final void searchInventory(String makeId) {
        // Likewise, this fetches used models for the make rather than running a search.
        GetVmsUsedModelInteractor getVmsUsedModelInteractor = new GetVmsUsedModelinteractorImpl(executor,
                mainThread, selectCarRepository, this);

        getVmsUsedModelInteractor.fetchUsedModels(makeId);
        getVmsUsedModelInteractor.execute();
    }

    @Override
    public final void onInventoryLoaded(InventoryResponse inventoryResponse) {
        // The whole response goes to the activity unchanged.
        activity.showInventory(inventoryResponse);

    }

    @Override
    public final void onInventoryError() {
        // Carries no error detail; the activity only learns that the inventory load failed.
        activity.showInventoryError();

    }

    /**
     * A null response shows the same error as onModelsError.
     */
    @Override
    public final void onModelsFetched(GetModelResponse getModelResponse) {
        // A null response counts as a failure, so showModelsError is called instead of touching
        // the list.
        if (getModelResponse == null) {
            activity.showModelsError();
        } else {
            // Only the model list of the response reaches the activity.
            activity.showModels(getModelResponse.getModel());
        }
    }

    @Override
    public final void onModelsError() {
        activity.showModelsError();
    }

    @Override
    public final void onUsedModelsFetched(GetModelResponse getModelResponse) {
        // A null response shows the used-models error, as onError does, so the two lookups keep
        // separate error states on screen.
        if (getModelResponse == null) {
            activity.showUsedModelsError();
        } else {
            activity.showUsedModels(getModelResponse.getModel());
        }
    }

    @Override
    public final void onError() {
        // Reported as a used-models failure, the counterpart of onModelsError for the used lookup.
        activity.showUsedModelsError();
    }
}
