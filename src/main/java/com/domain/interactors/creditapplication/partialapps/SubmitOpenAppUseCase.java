/*
 * Fetches the credit app for the id held in PartialAppParams and saves each response through
 * saveCreditApp before the observer receives it. UseCase.execute runs this chain on the executor,
 * delivers results on the main thread and tracks the subscription in disposables.
 */
package com.domain.interactors.creditapplication.partialapps;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

import io.reactivex.Observable;

/**
 * A usecase that requests the credit app for an open partial app by id
 * and saves the response using the repository.
 */
public class SubmitOpenAppUseCase extends UseCase<CreditAppResponse,PartialAppParams> {

    private CreditApplicationRepository repository;

    public SubmitOpenAppUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable<CreditAppResponse> buildObservable(PartialAppParams partialAppParams) {
        // The app id is read as soon as buildObservable runs, so params must be non-null. If
        // saveCreditApp throws, the observer receives onError instead of the response.
        return repository
                .getCreditAppById(partialAppParams.getAppId())
                .doOnNext(creditAppResponse -> repository.saveCreditApp(creditAppResponse));
    }

}
