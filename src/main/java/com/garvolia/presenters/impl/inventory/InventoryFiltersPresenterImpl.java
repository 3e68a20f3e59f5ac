/*
 * Drives an inventory filter screen through five requests, each run by a new interactor that
 * answers through this object's callbacks, which then update the stored activity. saveFilters
 * refreshes the whole filter list and drops empty groups. loadFilters picks out the modelId group,
 * and applyFilters asks for a result count. selectMake and removeFilter fetch models and used
 * models for a make. Failures and null responses on every path except the count end in
 * showFilterError or hideFilterLoading, while a count error calls resetFilters.
 */
package com.garvolia.presenters.impl.inventory;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.inventory.InventoryFiltersPresenter;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.inventory.InventoryCountInteractorImpl;
import com.domain.interactors.impl.inventory.InventoryFiltersInteractorImpl;
import com.domain.interactors.impl.inventory.InventoryModelFilterInteractorImpl;
import com.domain.interactors.impl.selectcar.GetVmsModelinteractorImpl;
import com.domain.interactors.impl.selectcar.GetVmsUsedModelinteractorImpl;
import com.domain.interactors.inventory.InventoryCountInteractor;
import com.domain.interactors.inventory.InventoryFiltersInteractor;
import com.domain.interactors.selectcar.GetVmsModelInteractor;
import com.domain.interactors.selectcar.GetVmsUsedModelInteractor;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;
import com.domain.model.inventory.InventoryFiltersResponse;
import com.domain.model.selectcar.GetModelResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * InventoryFiltersPresenterImpl class
 * This presenter is responsible for executing the interactors
 * Used for providing answers to queries from the activity InventoryFilterActivity
 * @field activity InventoryFilterActivity
 * @field secondActivity InventoryFilterActivity (second reference)
 * @field inventoryRepository inventory info keeper
 * @field selectCarRepository select car info keeper
 */
public class InventoryFiltersPresenterImpl extends AbstractPresenter implements
        InventoryFiltersPresenter, InventoryFiltersInteractor.Callback,
        InventoryCountInteractor.Callback, GetVmsModelInteractor.Callback,
        GetVmsUsedModelInteractor.Callback {

    private InventoryFilterActivity activity;
    private InventoryRepositoryImpl inventoryRepository;
    private SelectCarRepositoryImpl selectCarRepository;
    private InventoryFilterActivity secondActivity;

    public InventoryFiltersPresenterImpl(Executor executor, MainThread mainThread, InventoryFilterActivity
	        activity, InventoryRepositoryImpl inventoryRepository, SelectCarRepositoryImpl selectCarRepository,
	                                     InventoryFilterActivity secondActivity) {
        // The executor and main thread go to the base class, which exposes them as the fields
        // passed to every interactor built here.
        super(executor, mainThread);

        //set references
        this.activity = activity;
        this.inventoryRepository = inventoryRepository;
        this.selectCarRepository = selectCarRepository;
        this.secondActivity = secondActivity;
    }

    @Override
    public final void saveFilters(HashMap filters) {
        // The raw HashMap of filter selections goes to the interactor unchanged, with this
        // presenter as the callback.
        InventoryFiltersInteractor inventoryFiltersInteractor = new InventoryFiltersInteractorImpl(
                executor, mainThread, inventoryRepository, this);

        inventoryFiltersInteractor.loadFilters(filters);
        inventoryFiltersInteractor.execute();
    }

    @Override
    public final void onFiltersRefreshed(InventoryFiltersResponse inventorySortResponse) {

        //an empty index doesn't  represent an error, but they are not useful for the user
        // hence we'll remove those
        ArrayList<FilterGroup> filteredFilters = new ArrayList<>();
        // Keeps only groups whose values list is non-null and non-empty, in their original order;
        // for example, groups A with 3 values, B with an empty list and C with null values yield
        // just [A]. The response's filter list itself must be non-null, or size() throws.
        for (int i = 0; i < inventorySortResponse.getFilterList().size(); i++) {
            List<FilterValue> values = inventorySortResponse.getFilterList().get(i).getValues();
            if (values != null && values.size() > 0) {
                filteredFilters.add(inventorySortResponse.getFilterList().get(i));
            }
        }

        //return the filters
        activity.showFilterOptions(filteredFilters);
    }

    @Override
    public final void onCancelled() {
        //hide the loader
        activity.hideFilterLoading();
    }

    @Override
    public final void loadFilters(HashMap filters) {
        // Differs from saveFilters only in the interactor class it creates; both take the same raw
        // map and report through the same callback interface.
        InventoryFiltersInteractor inventoryModelFilterInteractor = new InventoryModelFilterInteractorImpl(
                executor, mainThread, inventoryRepository, this);

        inventoryModelFilterInteractor.loadFilters(filters);
        inventoryModelFilterInteractor.execute();
    }

    @Override
    public final void onFiltersLoaded(InventoryFiltersResponse inventorySortResponse) {
        // Linear search for the first group whose key equals modelId ignoring case, so MODELID or
        // ModelId also match. Only that first match is shown, and the method returns at once. If
        // nothing matches, including when the list is empty, the screen gets the filter error
        // instead; a group with a null key throws here.
        for (int i = 0; i < inventorySortResponse.getFilterList().size(); i++) {
            if (inventorySortResponse.getFilterList().get(i).getKey().equalsIgnoreCase("modelId")) {
                activity.showFilterGroup(inventorySortResponse.getFilterList().get(i));
                return;
            }
        }
        activity.showFilterError();
    }

    @Override
    public final void onFiltersError() {
        activity.showFilterError();
    }

    @Override
    public final void applyFilters(HashMap filters) {
        // Asks only for the number of matching results for these filters, which comes back as a
        // plain int.
        InventoryCountInteractor inventoryCountInteractor = new InventoryCountInteractorImpl(
                executor, mainThread, inventoryRepository, this);

        inventoryCountInteractor.loadCount(filters);
        inventoryCountInteractor.execute();
    }

    @Override
    public final void onCountLoaded(int count) {
        activity.showResultCount(count);
    }

    @Override
    public final void onCountError() {
        // A failed count calls resetFilters on the activity rather than the showFilterError used
        // by the other paths.
        activity.resetFilters();
    }

    /**
     * A make change fetches new-vehicle models; results go to onModelsFetched or onModelsError.
     */
    @Override
    public final void selectMake(String makeId) {
        GetVmsModelInteractor getVmsModelInteractor = new GetVmsModelinteractorImpl(executor,
                mainThread, selectCarRepository, this);

        // The make ID is handed over before execute starts the lookup through the select-car
        // repository.
        getVmsModelInteractor.fetchModels(makeId);
        getVmsModelInteractor.execute();
    }

    @Override
    public final void onModelsFetched(GetModelResponse getModelResponse) {
        // A null response is treated as a failure and shows the same error as onModelsError;
        // otherwise only the response's model list goes to showModelFilter.
        if (getModelResponse == null) {
            activity.showFilterError();
        } else {
            activity.showModelFilter(getModelResponse.getModel());
        }
    }

    @Override
    public final void onModelsError() {
        activity.showFilterError();
    }

    @Override
    public final void removeFilter(String makeId) {
        // Despite its name, this call fetches used models for the given make and removes nothing
        // itself.
        GetVmsUsedModelInteractor getVmsUsedModelInteractor = new GetVmsUsedModelinteractorImpl(
                executor, mainThread, selectCarRepository, this);

        getVmsUsedModelInteractor.fetchUsedModels(makeId);
        getVmsUsedModelInteractor.execute();
    }

    @Override
    public final void onUsedModelsFetched(GetModelResponse getModelResponse) {
        // Same null handling as onModelsFetched, but a non-null list goes to addModelFilter
        // instead of showModelFilter.
        if (getModelResponse == null) {
            activity.showFilterError();
        } else {
            activity.addModelFilter(getModelResponse.getModel());
        }
    }

    @Override
    public final void onError() {
        // Ends in the same filter error as the other lookup failures.
        activity.showFilterError();
    }
}
