/*
 * Gives callers a way to reach the Android main thread. post hands runnables to the injected
 * Handler, while getScheduler returns RxAndroid's main-thread scheduler, which does not use that
 * Handler.
 */
package com.domain.executor.impl;

import android.os.Handler;

import com.domain.executor.MainThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainThreadImpl implements MainThread {

	private Handler mHandler;

	/**
	 *
	 * @param handler An instance of Handler to handle thread communication.
	 */
	public MainThreadImpl( Handler handler ) {
		mHandler = handler;
	}

	@Override
	public final void post(Runnable runnable) {
		// The runnable runs on the thread of the Looper the handler was built with, and the
		// boolean result of post is discarded.
		mHandler.post( runnable );
	}

	@Override
	public final Scheduler getScheduler() {
		return AndroidSchedulers.mainThread();
	}
}
