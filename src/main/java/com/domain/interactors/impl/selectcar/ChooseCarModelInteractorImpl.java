/*
 * Fetches the models of one make for new cars and reports them to the model presenter. loadModels
 * stores the make id, and run passes it to fetchCarModels. The result is posted to the main
 * thread, where a null response becomes onError and anything else becomes onModelsLoaded. The id
 * must be set before run executes.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarModelInteractor;
import com.domain.model.selectcar.VmsModels;

public class ChooseCarModelInteractorImpl extends AbstractInteractor implements ChooseCarModelInteractor {

    private ChooseCarModelPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * Stays null until loadModels is called, and run sends whatever value it holds.
     */
    private String makeId;
    private MainThread mainThread;

    public ChooseCarModelInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                        SelectCarRepositoryImpl selectCarRepository,
                                        ChooseCarModelPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.presenter = presenter;
        this.selectCarRepository = selectCarRepository;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final VmsModels vmsModels = selectCarRepository.fetchCarModels(makeId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only a null response counts as failure here. The contents of VmsModels are not
                // checked.
                if (vmsModels == null) {
                    presenter.onError();
                } else {
                    presenter.onModelsLoaded(vmsModels);
                }
            }
        });
    }

    @Override
    public final void loadModels(String makeId) {
        this.makeId = makeId;
    }

}
