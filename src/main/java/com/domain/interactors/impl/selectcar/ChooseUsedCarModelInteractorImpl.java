/*
 * Fetches the used-car models of one make and reports them through onModelsRefreshed, or through
 * onError on a null response. The make id comes from a field that run reads once at its start.
 * Whichever write came last, by loadModels or directly, decides the request.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarModelInteractor;
import com.domain.model.selectcar.VmsModels;

public class ChooseUsedCarModelInteractorImpl extends AbstractInteractor implements ChooseCarModelInteractor {

    private ChooseCarModelPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * Null until it is assigned, and a null id is passed to fetchUsedCarModels unchanged.
     */
    public String makeId;
    private MainThread mainThread;

    public ChooseUsedCarModelInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                            SelectCarRepositoryImpl selectCarRepository,
                                            ChooseCarModelPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.presenter = presenter;
        this.selectCarRepository = selectCarRepository;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // makeId is public and also set by loadModels. Whatever value it holds when run starts is
        // the one used.
        final VmsModels vmsModels = selectCarRepository.fetchUsedCarModels(makeId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only a null response is treated as failure, and the response contents are not
                // checked.
                if (vmsModels == null) {
                    presenter.onError();
                } else {
                    presenter.onModelsRefreshed(vmsModels);
                }
            }
        });
    }

    @Override
    public final void loadModels(String makeId) {
        // Only stores the id. The fetch happens when run executes.
        this.makeId = makeId;
    }

}
