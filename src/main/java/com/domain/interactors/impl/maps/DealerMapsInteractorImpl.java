/*
 * Looks up dealers around a point or zip code and passes the result to the dealer map presenter.
 * findNearbyDealers only stores the four search values in fields. run later reads those fields,
 * calls findDealers and posts the outcome to the main thread, where the presenter is called.
 * findNearbyDealers must therefore be called before run executes, because run passes whatever the
 * fields hold to the repository, nulls included.
 */
package com.domain.interactors.impl.maps;

import com.garvolia.presenters.impl.dealers.DealerMapsPresenterImpl;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.maps.DealerMapsInteractor;

import java.util.List;

public class DealerMapsInteractorImpl extends AbstractInteractor implements DealerMapsInteractor {
    private DealerMapsPresenterImpl presenter;
    private DealersRepositoryImpl dealersRepository;
    private SelectCarRepositoryImpl selectCarRepository;
    /**
     * The search fields below are written by findNearbyDealers and read once by run. They stay
     * null until that call.
     */
    private Double latitude;
    private Double longitude;
    private Double radius;
    private String zipCode;
    /**
     * A copy of the MainThread also handed to the superclass, kept so run can post the presenter
     * call with it.
     */
    private MainThread mainThread;

    public DealerMapsInteractorImpl(Executor threadExecutor,
                                    MainThread mainThread,
                                    DealersRepositoryImpl dealersRepository,
                                    SelectCarRepositoryImpl selectCarRepository,
                                    DealerMapsPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.dealersRepository = dealersRepository;
        this.selectCarRepository = selectCarRepository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }
    @Override
    public final void run() {
        // The repository call is made inside run itself, and only the presenter call is posted.
        // The local is final so the anonymous Runnable may capture it.
        final List dealers = dealersRepository.findDealers(latitude,longitude,radius,zipCode);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // nothing is reported to the presenter when no dealers came back
                if (dealers != null) {
                    presenter.onDealersLoaded(dealers);
                }
            }
        });
    }

    /**
     * Implementation of {@link com.domain.interactors.maps.DealerMapsInteractor} interface
     */
    @Override
    public final void findNearbyDealers(Double latitude,Double longitude,Double radius,String zipCode){
        // Nothing is fetched here. Another call before run replaces the earlier values.
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.zipCode = zipCode;
    }
}
