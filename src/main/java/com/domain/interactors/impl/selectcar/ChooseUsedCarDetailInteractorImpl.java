/*
 * Fetches used-car trims for a make, model and years and reports them to the used-car trims
 * presenter. loadUsedTrims copies the three values from a map into fields. run passes them to
 * fetchUsedCarTrims and then posts the outcome to the main thread. Unlike the other trim lookups,
 * the result is typed as a List of VmsTrimDTO.
 */
package com.domain.interactors.impl.selectcar;

import com.garvolia.presenters.impl.selectcar.ChooseUsedCarTrimsPresenterImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.ChooseUsedCarDetailInteractor;
import com.domain.model.selectcar.VmsTrimDTO;

import java.util.HashMap;
import java.util.List;

public class ChooseUsedCarDetailInteractorImpl extends AbstractInteractor implements ChooseUsedCarDetailInteractor {
    /**
     * Package-private, unlike the other fields, so other classes in this package can read or
     * replace it.
     */
    ChooseUsedCarTrimsPresenterImpl presenter;
    private SelectCarRepositoryImpl selectCarRepository;
    private String makeId;
    private String modelId;
    private String years;
    private MainThread mainThread;

    public ChooseUsedCarDetailInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                             SelectCarRepositoryImpl selectCarRepository,
                                             ChooseUsedCarTrimsPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // The local is final so the posted Runnable may capture it.
        final List<VmsTrimDTO> trims = selectCarRepository.fetchUsedCarTrims(makeId, modelId, years);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only null counts as failure, so an empty list still goes to onUsedTrimsLoaded.
                if (trims == null) {
                    presenter.onError();
                } else {
                    presenter.onUsedTrimsLoaded(trims);
                }
            }
        });
    }

    @Override
    public final void loadUsedTrims(HashMap map) {
        // A missing key leaves the field null, and a non-String value makes the cast throw
        // ClassCastException.
        this.makeId = ((String) map.get("makeId"));
        this.modelId = ((String) map.get("modelId"));
        this.years = ((String) map.get("years"));
    }

}
