/*
 * Fetches dealer leads from the repository and saves each emitted batch back through the same
 * repository before passing it downstream. Threading is handled by the base UseCase.
 */
package com.domain.interactors.dealers;

import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;

import io.reactivex.Observable;

public class DealerLeadUseCase extends UseCase {

    private DealersRepositoryImpl repository;

    public DealerLeadUseCase(JavaThreadExecutor threadExecutor, MainThread mainThread, DealersRepositoryImpl repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable buildObservable(Object object) {
        // doOnNext runs the save for every emission before subscribers see it. If saveDealerLeads
        // throws, RxJava delivers that as an error on the stream.
        return repository.getDealerLeads().doOnNext(dealerLeads -> repository.saveDealerLeads(dealerLeads));
    }
}
