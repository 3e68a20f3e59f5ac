/*
 * Builds the observable that fetches details for one credit application, reading its number from a
 * params object and asking the repository for it. The base UseCase receives the thread executor
 * and main thread, so scheduling is left to it.
 */
package com.domain.interactors.creditapplication.shortformapps;

import com.data.remote.repository.impl.CAHistoryDetailsRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.CADetailsParams;

import io.reactivex.Observable;

public class CAHistoryDetailsUseCase extends UseCase {

    private CAHistoryDetailsRepositoryImpl repository;

    public CAHistoryDetailsUseCase(JavaThreadExecutor threadExecutor, MainThread mainThread, CAHistoryDetailsRepositoryImpl repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable buildObservable(Object object) {
        // The argument must be a CADetailsParams, or the cast throws ClassCastException. A null
        // argument passes the cast and fails on the next line.
        CADetailsParams params = (CADetailsParams) object;
        return repository.getHistoryDetails(params.getAgCreditApplicationNumber());
    }
}
