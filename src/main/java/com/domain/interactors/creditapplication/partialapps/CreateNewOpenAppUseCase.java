/*
 * Fetches open apps from the repository and saves each emitted OpenAppResponse through saveOpenApp
 * before the observer receives it. The Void parameter is never read, so execute may pass null.
 */
package com.domain.interactors.creditapplication.partialapps;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.creditapplication.OpenAppResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

import io.reactivex.Observable;

public class CreateNewOpenAppUseCase extends UseCase<OpenAppResponse, Void> {

    private CreditApplicationRepository repository;

    public CreateNewOpenAppUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
    }


    @Override
    public final Observable<OpenAppResponse> buildObservable(Void voidParam) {
        // If saveOpenApp throws inside doOnNext, the stream ends with an error instead of
        // delivering that response.
        return repository.getAllOpenApps()
                .doOnNext(openAppResponse -> repository.saveOpenApp(openAppResponse));
    }


}
