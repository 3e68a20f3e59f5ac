/*
 * Fetches the details of one used-car model by id and reports them to its callback.
 * fetchUsedModels stores the id. run either stops early with onError or calls fetchUsedCarModel,
 * then posts onUsedModelsFetched or onError to the main thread. Each run makes exactly one
 * callback call.
 */
package com.domain.interactors.impl.selectcar;

import android.text.TextUtils;

import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.GetVmsUsedModelInteractor;
import com.domain.model.selectcar.GetModelResponse;

public class GetVmsUsedModelinteractorImpl extends AbstractInteractor implements GetVmsUsedModelInteractor {
    private GetVmsUsedModelInteractor.Callback callback;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * Written only by fetchUsedModels. If it is never called, the field stays null and run takes
     * the early error path.
     */
    private String modelId;
    private MainThread mainThread;

    public GetVmsUsedModelinteractorImpl(Executor threadExecutor, MainThread mainThread,
                                         SelectCarRepositoryImpl selectCarRepository,
                                         GetVmsUsedModelInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.callback = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // A null or empty id ends the run early. Its onError is posted to the main thread like
        // the error after a fetch.
        if(TextUtils.isEmpty(modelId)){
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            });
            // Without this return the fetch would still run with the empty id, and a second
            // callback call would follow.
            return;
        }
        // The local is final so the anonymous Runnable may capture it.
        final GetModelResponse getModelResponse = selectCarRepository.fetchUsedCarModel(modelId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Only a null response is treated as failure. Any other response reaches
                // onUsedModelsFetched.
                if (getModelResponse == null) {
                    callback.onError();
                } else {
                    callback.onUsedModelsFetched(getModelResponse);
                }
            }
        });
    }

    @Override
    public final void fetchUsedModels(String modelId) {
        this.modelId = modelId;
    }

}
