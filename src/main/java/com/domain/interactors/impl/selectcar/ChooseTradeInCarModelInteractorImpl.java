/*
 * Fetches the trade-in models of one make and reports them to the model presenter through
 * onModelSelected, or through onError when the repository returns null. loadModels stores the make
 * id and run reads it, so loadModels must be called before run executes. Otherwise
 * fetchTradeInCarModels receives null.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarModelInteractor;
import com.domain.model.selectcar.VmsModels;

public class ChooseTradeInCarModelInteractorImpl extends AbstractInteractor implements ChooseCarModelInteractor {

    private ChooseCarModelPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * Written only by loadModels and read once at the start of run.
     */
    private String makeId;
    private MainThread mainThread;

    public ChooseTradeInCarModelInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                               SelectCarRepositoryImpl selectCarRepository,
                                               ChooseCarModelPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.presenter = presenter;
        this.selectCarRepository = selectCarRepository;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The local is final so the anonymous Runnable may capture it.
        final VmsModels vmsModels = selectCarRepository.fetchTradeInCarModels(makeId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (vmsModels == null) {
                    presenter.onError();
                } else {
                    presenter.onModelSelected(vmsModels);
                }
            }
        });
    }

    @Override
    public final void loadModels(String makeId) {
        this.makeId = makeId;
    }

}
