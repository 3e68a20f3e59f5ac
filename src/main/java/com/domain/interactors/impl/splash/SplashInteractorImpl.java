/*
 * Checks at start-up whether a payment calculator can be fetched and reports only yes or no to the
 * splash presenter. run fetches from the start-up repository on the thread that runs it, then
 * posts the answer through MainThread. The fetched calculator itself is not passed on.
 */
package com.domain.interactors.impl.splash;

import com.garvolia.presenters.impl.splash.SplashPresenterImpl;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.splash.SplashInteractor;
import com.domain.model.calculator.PaymentCalculator;

/**
 * Interactor for Splash Screen.
 */
public class SplashInteractorImpl extends AbstractInteractor implements SplashInteractor {

    private MainThread mainThread;
    private StartUpRepositoryImpl startUpRepository;
    private SplashPresenterImpl presenter;

    public SplashInteractorImpl(Executor interactorExecutor, final MainThread mainThread,
                                StartUpRepositoryImpl startUpRepository, SplashPresenterImpl presenter) {
        super(interactorExecutor, mainThread);
        this.mainThread = mainThread;
        this.startUpRepository = startUpRepository;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        final PaymentCalculator paymentCalculator = startUpRepository.fetchPaymentCalculator();

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null calculator is the only case that counts as missing; any returned object,
                // whatever its contents, means available.
                if (paymentCalculator != null) {
                    presenter.onCalculatorAvailable();
                } else {
                    presenter.onCalculatorMissing();
                }
            }
        });
    }
}
