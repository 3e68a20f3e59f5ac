/*
 * Fetches trims for a make, model and years selection and reports them to the trims presenter.
 * loadTrims copies three string entries from a map into fields. run then passes those fields to
 * fetchCarTrims and posts the result to the main thread. If run executes before loadTrims, all
 * three values reach the repository as null.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseCarTrimsPresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseCarDetailInteractor;

import java.util.HashMap;
import java.util.List;

public class ChooseCarDetailInteractorImpl extends AbstractInteractor implements ChooseCarDetailInteractor {
    private ChooseCarTrimsPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * makeId, modelId and years are set only by loadTrims and read only by run.
     */
    private String makeId;
    private String modelId;
    private String years;
    private MainThread mainThread;

    public ChooseCarDetailInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                         SelectCarRepositoryImpl selectCarRepository,
                                         ChooseCarTrimsPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The local is final so the posted anonymous Runnable may capture it.
        final List trims = selectCarRepository.fetchCarTrims(makeId, modelId, years);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null result from the repository is the only case treated as failure. The
                // trims of one year, even an empty list, go to onTrimsFiltered.
                if (trims == null) {
                    presenter.onError();
                } else {
                    presenter.onTrimsFiltered(trims);
                }
            }
        });
    }

    @Override
    public final void loadTrims(HashMap map) {
        // Keys are read as "makeId", "modelId" and "years". A missing key yields null, and a value
        // that is not a String makes the cast throw ClassCastException.
        this.makeId = ((String) map.get("makeId"));
        this.modelId = ((String) map.get("modelId"));
        this.years = ((String) map.get("years"));
    }

}
