/*
 * Loads the list of lender match statuses for an id and asks for a lender offer to be sent,
 * reporting to a lender match list fragment. Both fetch methods build a fresh interactor with this
 * presenter as its callback and run it at once. The list results return through
 * onLenderMatchListLoaded or onLenderMatchListEmpty.
 */
package com.garvolia.presenters.impl.creditapplication;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.creditapplication.LenderMatchListPresenter;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.data.remote.repository.impl.MarketScanRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.creditapplication.LenderMatchListInteractor;
import com.domain.interactors.impl.creditapplication.LenderMatchListInteractorImpl;
import com.domain.interactors.impl.creditapplication.SendLenderOfferInteractorImpl;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.repository.base.creditapplication.LenderMatchRepository;

public class LenderMatchStatusListPresenterImpl extends AbstractPresenter implements LenderMatchListPresenter,
        LenderMatchListInteractor.Callback {

    private LenderMatchListFragment fragment;
    private LenderMatchRepository repository;
    /**
     * Used only by fetchMarketScan, while the lender match repository serves the list fetch.
     */
    private MarketScanRepositoryImpl marketScanRepository;

    public LenderMatchStatusListPresenterImpl(Executor executor, MainThread mainThread, LenderMatchListFragment fragment, LenderMatchRepository repository, MarketScanRepositoryImpl marketScanRepository) {
        super(executor, mainThread);
        this.fragment = fragment;
        this.repository = repository;
        this.marketScanRepository = marketScanRepository;
    }

    @Override
    public void onLenderMatchListLoaded(LenderMatchStatusResponse lenderMatchStatusResponse) {
        fragment.showLenderMatchStatus(lenderMatchStatusResponse);
    }

    @Override
    public void onLenderMatchListEmpty() {
        // An empty list only clears the loading state, and no status is shown.
        fragment.hideLoading();
    }

    @Override
    public void fetchLenderMatchStatus(String id) {
        LenderMatchListInteractorImpl interactor = new LenderMatchListInteractorImpl(executor, mainThread, repository, this, id);
        interactor.execute();
    }

    @Override
    public void fetchMarketScan(Long offerId) {
        SendLenderOfferInteractorImpl interactor = new SendLenderOfferInteractorImpl(executor, mainThread, marketScanRepository, this);
        // The offer id goes in through a field and is set before execute, so the interactor has it
        // when it runs.
        interactor.lenderOfferId = offerId;
        interactor.execute();
    }
}
