/*
 * Connects a dealer map screen to the dealer search. Each loadDealers call builds a new
 * DealerMapsInteractorImpl over the two stored repositories, gives it the search point, the
 * distance and a string argument, and runs it. The interactor answers through the Callback side of
 * this same object, and onDealersLoaded hands the list straight to the view.
 */
package com.garvolia.presenters.impl.dealers;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.dealers.DealerMapsPresenter;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.maps.DealerMapsInteractorImpl;
import com.domain.interactors.maps.DealerMapsInteractor;
import com.domain.model.dealers.Dealer;

import java.util.List;

/**
 * DealerMapsPresenterImpl
 * This presenter is responsible for executing the interactors
 * Used for providing answers to queries from the view
 * @field view DealerMapsPresenter.view
 * @field dealersRepository Dealers info keeper
 * @field selectCarRepository Select car info keeper
 */
public class DealerMapsPresenterImpl extends AbstractPresenter implements DealerMapsPresenter,
        DealerMapsInteractor.Callback {
    private DealerMapsPresenter.View view;
    private DealersRepositoryImpl dealersRepository;
    private SelectCarRepositoryImpl selectCarRepository;

    /**
     * The executor and main thread go to the base class, which exposes them as the executor and
     * mainThread fields that loadDealers passes to each new interactor.
     */
    public DealerMapsPresenterImpl(Executor executor, MainThread mainThread,
                                   DealerMapsPresenter.View view, DealersRepositoryImpl dealersRepository,
                                   SelectCarRepositoryImpl selectCarRepository) {
        super(executor, mainThread);

        //store references
        this.view = view;
        this.dealersRepository = dealersRepository;
        this.selectCarRepository = selectCarRepository;
    }

    @Override
    public final void loadDealers(final Double latitude, final Double longitude, final Double
            distance, final String array) {
        // A new interactor per call, with this presenter as its callback, so no search state
        // carries over from one request to the next.
        DealerMapsInteractor interactor = new DealerMapsInteractorImpl(executor,
                mainThread, dealersRepository, selectCarRepository, this);

        // The search values are handed over before execute starts the run; all four pass through
        // unchanged, nulls included.
        interactor.findNearbyDealers(latitude, longitude, distance, array);
        interactor.execute();
    }

    @Override
    public final void onDealersLoaded(List<Dealer> dealers) {
        // The list reaches the view as received, with no copying or filtering.
        view.showDealers(dealers);
    }
}
