/*
 * Fetches the makes offered for trade-in and reports them to the make presenter, the same
 * presenter type used by the new-car and used-car make lookups. run needs no setup call first. The
 * repository result is checked and routed in a Runnable posted to the main thread.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarMakeInteractor;
import com.domain.model.selectcar.VmsMakes;

public class ChooseTradeInCarMakeInteractorImpl extends AbstractInteractor implements ChooseCarMakeInteractor {
    private ChooseCarMakePresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    private MainThread mainThread;

    public ChooseTradeInCarMakeInteractorImpl(Executor threadExecutor,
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
        // The local is final so the posted Runnable may capture it.
        final VmsMakes vmsMakes = selectCarRepository.fetchTradeInCarMakes();
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only null is treated as failure. The operation status and car makes of the
                // response are not read, so any non-null response reaches onMakeSelected.
                if (vmsMakes == null) {
                    presenter.onError();
                } else {
                    presenter.onMakeSelected(vmsMakes);
                }
            }
        });
    }


}
