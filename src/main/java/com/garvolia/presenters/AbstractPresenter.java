/*
 * Base for presenters, holding the executor and main-thread handle that subclasses pass on to the
 * interactors they create.
 */
package com.garvolia.presenters;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;

public abstract class AbstractPresenter {

	protected Executor executor;
	protected MainThread mainThread;
	protected JavaThreadExecutor javaThreadExecutor;

	/**
	 * Leaves javaThreadExecutor null.
	 */
	public AbstractPresenter(Executor executor, MainThread mainThread){
		this.executor = executor;
		this.mainThread = mainThread;
	}

	/**
	 * Leaves executor null, so a subclass must use the field that matches the constructor it
	 * called.
	 */
	public AbstractPresenter(JavaThreadExecutor javaThreadExecutor, MainThread mainThread){
		this.javaThreadExecutor = javaThreadExecutor;
		this.mainThread = mainThread;
	}
}
