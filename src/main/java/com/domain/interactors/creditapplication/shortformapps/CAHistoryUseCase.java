/*
 * Builds the observable for the credit application history by returning the repository's history
 * stream unchanged. Threading is left to the base UseCase, which receives the executor and main
 * thread.
 */
package com.domain.interactors.creditapplication.shortformapps;

import com.data.remote.repository.impl.CAHistoryRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;

import io.reactivex.Observable;

public class CAHistoryUseCase extends UseCase {

    private CAHistoryRepositoryImpl repository;

    public CAHistoryUseCase(JavaThreadExecutor threadExecutor, MainThread mainThread, CAHistoryRepositoryImpl repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable buildObservable(Object object) {
        // The argument is ignored, so callers may pass null.
        return repository.getHistory();
    }
}
