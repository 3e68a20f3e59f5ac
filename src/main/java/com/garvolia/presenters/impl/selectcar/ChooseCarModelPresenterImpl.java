/*
 * Drives the car-model picker. Search, load and select each build a new interactor over the shared
 * executor, main thread and select-car repository, give it its input and run it. Results come back
 * through the Callback methods, which sort or group ModelNameDTO rows before handing them to the
 * view. onModelsLoaded builds the grouped screen: the top-ranked model, a Popular group, then all
 * models. applyModelFilters runs a separate count interactor on the inventory repository, and its
 * result or failure reaches the view through onCountLoaded or onCountError.
 */
package com.garvolia.presenters.impl.selectcar;

import com.garvolia.config.ConfigUtil;
import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.selectcar.ChooseCarModelPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.impl.inventory.InventoryCountInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseCarModelInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseTradeInCarModelInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseUsedCarModelInteractorImpl;
import com.domain.interactors.inventory.InventoryCountInteractor;
import com.domain.interactors.selectcar.ChooseCarModelInteractor;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsModels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChooseCarModelPresenterImpl extends AbstractPresenter implements ChooseCarModelPresenter,
        ChooseCarModelInteractor.Callback,InventoryCountInteractor.Callback {

    private ChooseCarModelPresenter.View view;
    private AGBaseActivity activity;
    private SelectCarRepositoryImpl repository;
    private InventoryRepositoryImpl inventoryRepository;


    public ChooseCarModelPresenterImpl(Executor executor,
                                       MainThread mainThread,
                                       ChooseCarModelPresenter.View view,
                                       SelectCarRepositoryImpl repository,
                                       InventoryRepositoryImpl inventoryRepository,
                                       AGBaseActivity activity) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
        this.inventoryRepository = inventoryRepository;
        this.activity = activity;
    }

    @Override
    public void searchCarModels(String query) {
        ChooseCarModelInteractor carModelInteractor = new ChooseCarModelInteractorImpl(executor, mainThread, repository,
                this);
        // The query is set before execute is called.
        carModelInteractor.loadModels(query);
        carModelInteractor.execute();
    }

    @Override
    public void loadCarModels(String makeId) {
        // Unlike the other loaders, the used-car interactor is given makeId through a field, then
        // executed.
        ChooseUsedCarModelInteractorImpl carModelInteractor = new ChooseUsedCarModelInteractorImpl(executor, mainThread, repository,
                this);
        carModelInteractor.makeId = makeId;
        AbstractInteractor interactor = carModelInteractor;
        interactor.execute();
    }

    @Override
    public void selectCarModel(String query) {
        // Follows the same pattern as searchCarModels, but uses the trade-in model interactor.
        ChooseCarModelInteractor carModelInteractor = new ChooseTradeInCarModelInteractorImpl(executor, mainThread, repository,
                this);
        carModelInteractor.loadModels(query);
        carModelInteractor.execute();
    }

    @Override
    public void onModelsLoaded(VmsModels vmsCarModels) {
        ArrayList<ModelNameDTO> carModels = new ArrayList<>();
        ArrayList<ModelNameDTO> mPopularCarModels = new ArrayList<>();
        List<ModelNameDTO> models = new ArrayList<>();

        // vmsCarModels and its model list must be non-null, because this callback has no loading
        // fallback for a null result. The models list keeps every model in received order.
        for (ModelNameDTO model : vmsCarModels.getCarModels()) {
            models.add(model);
            if (model.getRank() != 1000) {
                // Only models whose rank differs from 1000 count as popular. Each is added as a
                // new ModelNameDTO built from the original.
                mPopularCarModels.add(new ModelNameDTO(model));
            }
        }
        Collections.sort(mPopularCarModels, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ModelNameDTO carModel1 = (ModelNameDTO) o1;
                ModelNameDTO carModel2 = (ModelNameDTO) o2;
                return Integer.valueOf(carModel1.getRank()).compareTo(carModel2.getRank());
            }
        });

        //Ranked 1 model
        ModelNameDTO popularModel = null;
        // The lowest rank is taken out as its own row with viewType 3. For example, ranks 2, 1000,
        // 1 and 5 sort to 1, 2, 5; rank 1 becomes this row and the group keeps 2 and 5.
        if (mPopularCarModels.size() > 0) {
            popularModel = mPopularCarModels.remove(0);
            popularModel.setViewType(3);
        }
        if (popularModel != null) {
            carModels.add(popularModel);
        }
        //Popular Models
        if (mPopularCarModels.size() > 0) {
            // Reached only when ranked models remain after the top one is removed. A single ranked
            // model therefore yields just the top row, with no Popular header or group.
            ModelNameDTO popular = new ModelNameDTO(-1l, "Popular");
            popular.setViewType(1);
            carModels.add(popular);
            ModelNameDTO mPopular = new ModelNameDTO(-1l, mPopularCarModels);
            mPopular.setViewType(2);
            carModels.add(mPopular);
        }
        // All models
        ModelNameDTO all = new ModelNameDTO(-1l, "All Models");
        // The All Models header uses viewType 4 when ConfigUtil.isBlankFlavorPair() is true, and
        // the ordinary header type 1 otherwise.
        all.setViewType(ConfigUtil.isBlankFlavorPair() ? 4 : 1);
        carModels.add(all);
        carModels.addAll(models);
        // Passes the received list unchanged, the assembled display rows, and the popular list,
        // which no longer holds the top-ranked model.
        view.showCarModelGroups(vmsCarModels.getCarModels(), carModels, mPopularCarModels);
    }

    @Override
    public void onModelsRefreshed(VmsModels vmsCarModels) {
        ArrayList<ModelNameDTO> carModels = new ArrayList<>();

        carModels.addAll(vmsCarModels.getCarModels());
        // Sorts by label with the case-sensitive String.compareTo, so a null label would throw.
        Collections.sort(carModels, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ModelNameDTO carModel1 = (ModelNameDTO) o1;
                ModelNameDTO carModel2 = (ModelNameDTO) o2;
                return carModel1.getLabel().compareTo(carModel2.getLabel());
            }
        });

            view.showFilteredCarModels(carModels);
    }

    @Override
    public void onModelSelected(VmsModels vmsCarModels) {
        ArrayList<ModelNameDTO> carModels = new ArrayList<>();

        carModels.addAll(vmsCarModels.getCarModels());
        // Uses the same label sort as onModelsRefreshed, but the result goes to showCarModels.
        Collections.sort(carModels, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ModelNameDTO carModel1 = (ModelNameDTO) o1;
                ModelNameDTO carModel2 = (ModelNameDTO) o2;
                return carModel1.getLabel().compareTo(carModel2.getLabel());
            }
        });

            view.showCarModels(carModels);
    }

    @Override
    public void onError() {
        view.showCarModelLoading();
    }

    @Override
    public void applyModelFilters(HashMap filters) {
        // Uses the inventory repository rather than the select-car one. The count result or
        // failure comes back to onCountLoaded or onCountError on this presenter.
        InventoryCountInteractor countInteractor =
                new InventoryCountInteractorImpl(executor, mainThread,
                        inventoryRepository, this);
        countInteractor.loadCount(filters);
        countInteractor.execute();
    }

    @Override
    public void onCountLoaded(int count) {
        view.showModelCount(count);
    }

    @Override
    public void onCountError() {
        // A count failure hides the loading indicator, whereas onError for model loading shows it.
        view.hideCarModelLoading();
    }
}
