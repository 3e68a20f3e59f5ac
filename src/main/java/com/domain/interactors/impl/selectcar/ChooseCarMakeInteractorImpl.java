/*
 * Fetches the list of new-car makes and hands it to the make presenter, or reports an error. run
 * needs no input, so no setter has to be called first. The repository call happens in run, and the
 * check and routing happen in the Runnable posted to the main thread.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarMakeInteractor;
import com.domain.model.selectcar.VmsMakes;

public class ChooseCarMakeInteractorImpl extends AbstractInteractor implements ChooseCarMakeInteractor {
    private ChooseCarMakePresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    private MainThread mainThread;

    public ChooseCarMakeInteractorImpl(Executor threadExecutor,
                                       MainThread mainThread,
                                       SelectCarRepositoryImpl selectCarRepository,
                                       ChooseCarMakePresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The result is held in a final local so the posted Runnable may read it.
        final VmsMakes vmsMakes = selectCarRepository.fetchCarMakes();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The tests run left to right and stop at the first true one, so the null test
                // protects both getter calls. For example, a status of "failure" in any letter
                // case goes to onError, and so does a response whose car makes are null.
                if ((vmsMakes == null)||(vmsMakes.getOperationStatus().equalsIgnoreCase("FAILURE")||(null==vmsMakes.getCarMakes()))) {
                    presenter.onError();
                } else {
                    presenter.onMakesRefreshed(vmsMakes);
                }
            }
        });
    }

}
