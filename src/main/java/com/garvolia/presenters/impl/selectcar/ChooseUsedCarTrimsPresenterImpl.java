/*
 * Loads trims for a used car. loadUsedTrims receives a map of make id, model id and years before
 * the used-car detail interactor is run. The results come back to this presenter, which calls the
 * trim activity directly rather than going through a view interface.
 */
package com.garvolia.presenters.impl.selectcar;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.selectcar.ChooseUsedCarTrimsPresenter;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.selectcar.ChooseUsedCarDetailInteractorImpl;
import com.domain.interactors.selectcar.ChooseUsedCarDetailInteractor;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

public class ChooseUsedCarTrimsPresenterImpl extends AbstractPresenter implements ChooseUsedCarTrimsPresenter,
        ChooseUsedCarDetailInteractor.Callback {

    private SelectUsedCarTrimActivity activity;
    private SelectCarRepositoryImpl repository;

    public ChooseUsedCarTrimsPresenterImpl(Executor executor,
                                           MainThread mainThread,
                                           SelectUsedCarTrimActivity activity,
                                           SelectCarRepositoryImpl repository) {
        super(executor, mainThread);
        this.activity = activity;
        this.repository = repository;
    }


    @Override
    public void loadUsedCarTrims(String makeId, String modelId, String years) {
        ChooseUsedCarDetailInteractor carDetailInteractor = new ChooseUsedCarDetailInteractorImpl(executor, mainThread,
                repository, this);

        // Uses the same keys as the new-car trim loaders: makeId, modelId and years.
        HashMap<String, String> map = new HashMap<>();
        map.put("makeId", makeId);
        map.put("modelId", modelId);
        map.put("years", years);

        // The map is passed before execute so the interactor has its input when it runs.
        carDetailInteractor.loadUsedTrims(map);
        carDetailInteractor.execute();
    }


    @Override
    public void onUsedTrimsLoaded(List<VmsTrimDTO> trimDTOS) {
            // A null or empty list shows the loading state, the same as onError.
            if(trimDTOS!=null && trimDTOS.size()!=0){
                activity.showUsedCarTrims(trimDTOS);
            }else{
                activity.showUsedCarTrimsLoading();
            }
        }


    @Override
    public void onError() {
        activity.showUsedCarTrimsLoading();
    }
}
