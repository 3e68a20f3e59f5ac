package com.domain.interactors.creditapplication.partialapps;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

import io.reactivex.Observable;

public class UpdateOpenAppUseCase extends UseCase<OpenAppResponse, PartialAppParams> {

    private CreditApplicationRepository repository;

    public UpdateOpenAppUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable<OpenAppResponse> buildObservable(PartialAppParams partialAppParams) {
        // Creates the app from the id and credit check, then passes each response to saveLastOpenApp
        // before the observer receives it. An exception while storing errors the stream.
        return repository.createOpenApp(partialAppParams.getAppId(),partialAppParams.getCreditCheck())
                .doOnNext(openAppResponse -> repository.saveLastOpenApp(openAppResponse));
    }


}
