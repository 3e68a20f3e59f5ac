package com.domain.interactors.base;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;

/**
 * Base class for interactors that are run through an {@link Executor}.
 */

public abstract class AbstractInteractor implements Interactor {
    /**
     * Kept public so the executor and subclasses can reach it directly.
     */
    public Executor executor;
    private MainThread mainThread;
    /**
     * Volatile because these flags may be written on the worker thread and read from another
     * thread.
     */
    public volatile boolean isCancelled;
    public volatile boolean isFinished;
    public boolean isStarted;

    public AbstractInteractor(Executor threadExecutor, MainThread mainThread) {
        this.executor = threadExecutor;
        this.mainThread = mainThread;
    }
    /**
     * Starts the interactor by marking it as started and handing it to the executor.
     */
    @Override
    public final void execute() {
        // Set before handing off so the executor already sees the interactor as started.
        this.isStarted = true;
        this.executor.runInteractor(this);
    }
    /**
     * The work this interactor performs when the executor runs it.
     */
    public abstract void run();
}
