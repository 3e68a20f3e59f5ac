/*
 * Loads trims for a chosen make, model and years. The two load methods pack the same three values
 * into a map and differ only in which interactor they start: the regular or the trade-in detail
 * interactor. Both report back to this presenter. It shows a non-empty trim list and otherwise
 * puts the view in its loading state.
 */
package com.garvolia.presenters.impl.selectcar;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.selectcar.ChooseCarTrimsPresenter;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.selectcar.ChooseCarDetailInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseTradeInCarDetailInteractorImpl;
import com.domain.interactors.selectcar.ChooseCarDetailInteractor;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

public class ChooseCarTrimsPresenterImpl extends AbstractPresenter implements ChooseCarTrimsPresenter,
        ChooseCarDetailInteractor.Callback {

    private ChooseCarTrimsPresenter.View view;
    private SelectCarRepositoryImpl repository;

    public ChooseCarTrimsPresenterImpl(Executor executor,
                                       MainThread mainThread,
                                       ChooseCarTrimsPresenter.View view,
                                       SelectCarRepositoryImpl repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadCarTrimsByYear(String makeId, String modelId, String years) {
        ChooseCarDetailInteractor carDetailInteractor = new ChooseCarDetailInteractorImpl(executor, mainThread,
                repository, this);

        // The three values go in as strings under the keys makeId, modelId and years. None of them
        // is checked for null or blank.
        HashMap<String, String> map = new HashMap<>();
        map.put("makeId", makeId);
        map.put("modelId", modelId);
        map.put("years", years);

        // The map is handed over before execute runs the interactor.
        carDetailInteractor.loadTrims(map);
        carDetailInteractor.execute();
    }

    @Override
    public void loadNewCarTrims(String makeId, String modelId, String years) {
        // Matches loadCarTrimsByYear except for the trade-in interactor class, so the two methods
        // share their callbacks.
        ChooseCarDetailInteractor carDetailInteractor = new ChooseTradeInCarDetailInteractorImpl(executor, mainThread,
                repository, this);

        HashMap<String, String> map = new HashMap<>();
        map.put("makeId", makeId);
        map.put("modelId", modelId);
        map.put("years", years);

        carDetailInteractor.loadTrims(map);
        carDetailInteractor.execute();
    }

    @Override
    public void onTrimsLoaded(List<VmsTrimDTO> trimDTOS) {
        // A null or empty list is treated like an error and shows the loading state.
        if (trimDTOS != null && trimDTOS.size() != 0) {
            view.showCarTrims(trimDTOS);
        } else {
            view.showCarTrimsLoading();
        }
    }

    @Override
    public void onTrimsFiltered(List<VmsTrimDTO> trimDTOS) {
        if (trimDTOS != null && trimDTOS.size() != 0) {
            // Filtered trims go to showTrimOptions rather than showCarTrims.
            view.showTrimOptions(trimDTOS);
        } else {
            view.showCarTrimsLoading();
        }
    }

    @Override
    public void onError() {
        view.showCarTrimsLoading();
    }
}
