/*
 * Fetches trade-in trims for a make, model and years read from a map and reports them to the trims
 * presenter. loadTrims fills three fields, which run later passes to fetchTradeInCarTrims. The
 * outcome is posted to the main thread. Calling run before loadTrims sends three nulls to the
 * repository.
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

/**
 * Trade-in counterpart of the trim lookup. It shares the trims presenter with new cars and
 * reports results through the same onTrimsLoaded.
 */
public class ChooseTradeInCarDetailInteractorImpl extends AbstractInteractor implements ChooseCarDetailInteractor {
    private ChooseCarTrimsPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    private String makeId;
    private String modelId;
    private String years;
    private MainThread mainThread;

    public ChooseTradeInCarDetailInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                                SelectCarRepositoryImpl selectCarRepository,
                                                ChooseCarTrimsPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The local is final so the anonymous Runnable may capture it. Only a null list counts as
        // failure, so an empty list still reaches onTrimsLoaded.
        final List trims = selectCarRepository.fetchTradeInCarTrims(makeId, modelId, years);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (trims == null) {
                    presenter.onError();
                } else {
                    presenter.onTrimsLoaded(trims);
                }
            }
        });
    }

    @Override
    public final void loadTrims(HashMap map) {
        // Keys are "makeId", "modelId" and "years". A missing key gives null, and a value that is
        // not a String makes the cast throw ClassCastException.
        this.makeId = ((String) map.get("makeId"));
        this.modelId = ((String) map.get("modelId"));
        this.years = ((String) map.get("years"));
    }

}
