/*
 * Bridges the splash screen and its startup interactor. loadStartUp builds a fresh
 * SplashInteractorImpl from the inherited executor and main thread, the repository and this
 * presenter as callback, then runs it. The interactor answers through onCalculatorAvailable, which
 * sends the view to the main screen, or onCalculatorMissing, which shows a startup error.
 */
package com.garvolia.presenters.impl.splash;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.splash.SplashPresenter;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.impl.splash.SplashInteractorImpl;
import com.domain.interactors.splash.SplashInteractor;

public class SplashPresenterImpl extends AbstractPresenter
        implements SplashPresenter, SplashInteractor.Callback {

    private SplashPresenter.View view;
    private StartUpRepositoryImpl repository;

    public SplashPresenterImpl(Executor executor, MainThread mainThread,
                               SplashPresenter.View view, StartUpRepositoryImpl repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public final void onCalculatorAvailable() {
        view.navigateToMain();
    }

    @Override
    public final void onCalculatorMissing() {
        view.showStartUpError();
    }

    @Override
    public final void loadStartUp() {
        // A new interactor is created on every call, and each one reports back to this same
        // presenter.
        new SplashInteractorImpl(executor, mainThread, repository, this).execute();
    }
}
