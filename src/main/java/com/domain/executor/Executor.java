package com.domain.executor;

import com.domain.interactors.base.AbstractInteractor;

/**
 * Adds interactor scheduling on top of plain Runnable execution.
 */
public interface Executor extends java.util.concurrent.Executor {

    /**
     * Run an interactor in the background thread. It encapsulates a thread job.
     *
     * @param interactor An interactor to be ran in the background.
     */
    void runInteractor(AbstractInteractor interactor);
}
