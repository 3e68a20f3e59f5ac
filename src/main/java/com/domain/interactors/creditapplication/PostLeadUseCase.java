/*
 * Posts a lead through the credit application repository and caches each response before the
 * observer sees it. UseCase.execute subscribes the built Observable on the executor's thread and
 * delivers results on the main thread, so this class supplies only buildObservable.
 */
package com.domain.interactors.creditapplication;

import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PostLeadParams;
import com.domain.model.creditapplication.PostLeadResponse;

import io.reactivex.Observable;

/**
 * A usecase that posts a lead.
 * It performs the post lead request and caches the response using the repository.
 */
public class PostLeadUseCase extends UseCase<PostLeadResponse,PostLeadParams> {

    private CreditApplicationRepositoryImpl repository;

    public PostLeadUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepositoryImpl repositoryImpl) {
        super(executor, mainThread);
        this.repository = repositoryImpl;
    }
    @Override
    public final Observable<PostLeadResponse> buildObservable(PostLeadParams postLeadParams) {
        // The credit check and partial flag are read when execute builds the chain, so params must
        // be non-null; if cachePostLead throws, the stream errors and the observer gets no
        // response.
        return repository
                .postLead(postLeadParams.getCreditCheck(),postLeadParams.isPartial())
                .doOnNext(postLeadResponse -> repository.cachePostLead(postLeadResponse));
    }
}
