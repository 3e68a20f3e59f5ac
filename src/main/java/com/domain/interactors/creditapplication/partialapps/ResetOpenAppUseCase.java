package com.domain.interactors.creditapplication.partialapps;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

import io.reactivex.Observable;

/**
 * This interactor returns one open partial app by id, then removes it through the repository
 */
public class ResetOpenAppUseCase extends UseCase<OpenAppResponse, PartialAppParams> {

    private CreditApplicationRepository repository;

    public ResetOpenAppUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable<OpenAppResponse> buildObservable(PartialAppParams partialAppParams) {
        // The app is stored as the last open app as soon as it is fetched and before the
        // observer receives it. If storing throws, the observer gets an error instead of the
        // response. Params must carry an app id.
        return repository.getOpenApp(partialAppParams.getAppId())
                .doOnNext(openAppResponse -> repository.saveLastOpenApp(openAppResponse));
    }


}
