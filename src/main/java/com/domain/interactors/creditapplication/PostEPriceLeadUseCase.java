package com.domain.interactors.creditapplication;

import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.PostLeadParams;
import com.domain.model.creditapplication.PostLeadResponse;

import io.reactivex.Observable;

/**
 * A usecase that posts a lead for an inventory item.
 * It performs the post lead request and caches the response using the repository.
 */
public class PostEPriceLeadUseCase extends UseCase<PostLeadResponse,PostLeadParams> {

    private CreditApplicationRepositoryImpl repository;

    public PostEPriceLeadUseCase(JavaThreadExecutor executor, MainThread mainThread, CreditApplicationRepositoryImpl repositoryImpl) {
        super(executor, mainThread);
        this.repository = repositoryImpl;
    }

    @Override
    public final Observable<PostLeadResponse> buildObservable(PostLeadParams postLeadParams) {
        // The response is cached in doOnNext, so this happens on the worker thread for each
        // emission before the observer sees it. A cache failure errors the stream. Uses the
        // inventory item, unlike PostLeadUseCase, which uses the partial flag.
        return repository
                .submitLeadForItem(postLeadParams.getCreditCheck(),postLeadParams.getInventoryItem())
                .doOnNext(postLeadResponse -> repository.cachePostLead(postLeadResponse));
    }
}
