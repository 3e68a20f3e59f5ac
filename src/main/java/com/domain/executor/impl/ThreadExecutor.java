package com.domain.executor.impl;

import com.domain.executor.Executor;
import com.domain.interactors.base.AbstractInteractor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This singleton class will handle incoming requests and run them on a thread pool
 */
public class ThreadExecutor implements Executor {

    private static volatile ThreadExecutor instance = null;

    private ThreadPoolExecutor threadPool;

    public ThreadExecutor() {
        // The queue has no bound, so the pool never grows past its 3 core threads and the limit of
        // 5 is never reached; the 120 ms keep-alive only affects threads beyond the core.
        threadPool = new ThreadPoolExecutor(3, 5, 120, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static ThreadExecutor getInstance() {

        // The check is unsynchronized, so two threads calling this for the first time at once can
        // each build an executor.
        if (instance == null) {
            instance = new ThreadExecutor();
        }

        return instance;
    }

    /**
     * Submits the runnable to the thread pool
     */
    @Override
    public void execute(Runnable runnable) {
        // execute() lets an exception thrown by the runnable reach the pool thread, so a failing
        // runnable is reported.
        threadPool.execute(runnable);
    }

    /**
     * Runs the interactor on the thread pool
     */
    @Override
    public final void runInteractor(final AbstractInteractor abstractInteractor) {
        threadPool.submit(new Runnable() {

            @Override
            public void run() {
                // The flags are reset only if run() returns normally; an exception skips the
                // reset.
                abstractInteractor.run();
                // reset the interactor's state once the run is over
                abstractInteractor.isFinished = false;
                abstractInteractor.isCancelled = false;
            }
        });
    }
}
