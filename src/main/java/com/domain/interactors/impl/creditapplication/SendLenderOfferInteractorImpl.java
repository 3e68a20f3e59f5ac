/*
 * Runs a market scan query for a lender offer id on the thread executing run. The id comes from a
 * public field that callers set before running, and the interactor keeps no other request state.
 * Nothing from the query reaches the presenter.
 */
package com.domain.interactors.impl.creditapplication;

import com.garvolia.presenters.impl.creditapplication.LenderMatchStatusListPresenterImpl;
import com.data.remote.repository.impl.MarketScanRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;

public class SendLenderOfferInteractorImpl extends AbstractInteractor {

    private MarketScanRepositoryImpl marketScanRepository;
    private LenderMatchStatusListPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Public and set directly by callers; while null, run does nothing.
     */
    public Long lenderOfferId;

    public SendLenderOfferInteractorImpl(Executor threadExecutor,
                                         MainThread mainThread,
                                         MarketScanRepositoryImpl marketScanRepository,
                                         LenderMatchStatusListPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.marketScanRepository = marketScanRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // Returns before both the repository call and the post, so nothing runs on the main
        // thread.
        if (this.lenderOfferId == null) return;
        // Whatever this call returns is not kept.
        marketScanRepository.isMarketScanned(this.lenderOfferId);

        // Posted after every query with a non-null id, even though the Runnable does no work.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The result is not reported to the presenter
            }
        });
    }
}
