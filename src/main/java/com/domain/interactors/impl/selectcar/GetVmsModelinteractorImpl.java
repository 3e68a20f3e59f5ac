/*
 * Fetches the details of one model by id and reports them to a callback instead of a presenter.
 * fetchModels stores the id. run checks it, calls fetchCarModel and posts either onModelsFetched
 * or onModelsError to the main thread. Each run makes exactly one callback call.
 */
package com.domain.interactors.impl.selectcar;

import android.text.TextUtils;

import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.selectcar.GetVmsModelInteractor;
import com.domain.model.selectcar.GetModelResponse;

public class GetVmsModelinteractorImpl extends AbstractInteractor implements GetVmsModelInteractor {
    private GetVmsModelInteractor.Callback callback;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * Set only by fetchModels. Until then it is null, which sends run down the early error path.
     */
    private String modelId;
    private MainThread mainThread;

    public GetVmsModelinteractorImpl(Executor threadExecutor, MainThread mainThread,
                                     SelectCarRepositoryImpl selectCarRepository,
                                     GetVmsModelInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.selectCarRepository = selectCarRepository;
        this.callback = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // A null or empty id skips the fetch. This error is posted to the main thread,
        // like the error after a fetch.
        if(TextUtils.isEmpty(modelId)){
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onModelsError();
                }
            });
            // Returning here stops the fetch and the second post from running, so the callback
            // gets one onModelsError and nothing else.
            return;
        }
        // The local is final so the posted Runnable may capture it.
        final GetModelResponse getModelResponse = selectCarRepository.fetchCarModel(modelId);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A non-null response goes to onModelsFetched without any check of its contents.
                if (getModelResponse == null) {
                    callback.onModelsError();
                } else {
                    callback.onModelsFetched(getModelResponse);
                }
            }
        });
    }

    @Override
    public final void fetchModels(String modelId) {
        this.modelId = modelId;
    }

}
