package com.domain.interactors.creditapplication.partialapps;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PartialAppParams;
import com.domain.model.creditapplication.OpenCreditAppsListResponse;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;

import io.reactivex.Observable;

/**
 * This interactor returns the list of open partial apps.
 * Each list it receives is then saved through the repository.
 */
public class GetAllOpenAppsUseCase extends UseCase<OpenCreditAppsListResponse, PartialAppParams> {

    /**
     * The params are not read: the list is not tied to one application.
     */
    private CreditApplicationRepository repository;

    public GetAllOpenAppsUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepository repository) {
        super(executor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable<OpenCreditAppsListResponse> buildObservable(PartialAppParams params) {
        // Each list is saved in doOnNext before the observer gets it, so the stored copy is
        // updated first. A save exception ends the stream with an error.
        return repository.getOpenAppsList()
                .doOnNext(openCreditAppsListResponse -> repository.saveOpenAppsList(openCreditAppsListResponse));

    }
}
