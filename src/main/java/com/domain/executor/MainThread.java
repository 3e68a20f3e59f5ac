package com.domain.executor;

import io.reactivex.Scheduler;

/**
 * Offers two ways onto the UI thread: a Handler-style post and an RxJava Scheduler.
 */
public interface MainThread {
    /**
     * Make a runnable job to be executed in the Android main thread.
     *
     * @param runnable Runnable job to be done.
     */
    void post(Runnable runnable);

    /**
     * Get the scheduler of the Android main thread
     *
     * @return Scheduler that runs work on the main thread.
     */
    Scheduler getScheduler();
}
