/*
 * Hands each runnable to a thread pool that the constructor builds once per instance.
 */
package com.domain.executor.impl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Thread pool that the Rx use cases subscribe on (see {@link com.domain.interactors.base.UseCase}).
 */
public class JobExecutor implements JavaThreadExecutor {

    private final ThreadPoolExecutor threadPool;

    @Inject
    public JobExecutor() {
        // Three core threads. Because the LinkedBlockingQueue has no capacity limit, further tasks
        // wait in the queue in submission order instead of starting extra threads.
        threadPool = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }
}
