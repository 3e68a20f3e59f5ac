/*
 * Fetches used-car makes and passes them to the make presenter through onMakesLoaded, or calls
 * onError when the repository returns null. run takes no input. The repository call happens in
 * run, and only the presenter call is posted to the main thread.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarMakeInteractor;
import com.domain.model.selectcar.VmsMakes;

public class ChooseUsedCarMakeInteractorImpl extends AbstractInteractor implements ChooseCarMakeInteractor {

    private ChooseCarMakePresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    private MainThread mainThread;

    public ChooseUsedCarMakeInteractorImpl(Executor threadExecutor,
                                           MainThread mainThread, SelectCarRepositoryImpl selectCarRepository,
                                           ChooseCarMakePresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The local is final so the anonymous Runnable may capture it.
        final VmsMakes vmsMakes = selectCarRepository.fetchUsedCarMakes();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only null is checked here. The operation status and car makes of the response
                // are not read.
                if (vmsMakes == null) {
                    presenter.onError();
                } else {
                    presenter.onMakesLoaded(vmsMakes);
                }
            }
        });
    }

}
