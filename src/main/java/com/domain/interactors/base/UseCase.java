package com.domain.interactors.base;

import com.garvolia.presenters.DefaultObserver;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p>
 * By default each use case is going to be run on a background thread (thread provided by
 * a {@link JavaThreadExecutor} instance). It will execute the operation and will
 * post the result in a {@link DefaultObserver} connected to a {@link Observable} needed to run
 * the use case.
 *
 * @param <T> Type of the object this observable is parameterized with
 * @param <Params> Type of parameters for this class
 */

public abstract class UseCase<T, Params> {

    /**
     * Worker pool that runs the observable's subscription and upstream work.
     */
    private final JavaThreadExecutor executor;
    private final MainThread mainThread;
    /**
     * Holds every subscription made by execute so they can be disposed together.
     */
    public final CompositeDisposable disposables;

    public UseCase(JavaThreadExecutor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    public abstract Observable<T> buildObservable(Params params);

    /**
     * Executes the current {@link UseCase}, subscribing the supplied observer on the main thread.
     *
     * @param observer {@link DefaultObserver} which will receive the results of the {@link Observable}.
     * @param params Parameters needed for the {@link UseCase}.
     */
    public final void execute(DefaultObserver observer,Params params) {

        // Work subscribes on the executor's threads, and results are delivered on the main-thread
        // scheduler. Without observeOn, the observer would run on a worker thread. Each call
        // builds a fresh observable from params.
        final Disposable disposable = this.buildObservable(params)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(mainThread.getScheduler())
                .subscribeWith(observer);
        // Guards against a null result from subscribeWith before it is added to disposables.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Disposes every subscription made by execute.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
