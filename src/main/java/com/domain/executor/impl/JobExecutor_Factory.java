/*
 * Dagger-style factory exposed as one shared static instance. Its get() builds a new JobExecutor
 * on every call, so executors are not reused through it.
 */
package com.domain.executor.impl;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
	private static final JobExecutor_Factory instance = new JobExecutor_Factory();

	@Override
	public final JobExecutor get() {
		return new JobExecutor();
	}

	public static JobExecutor_Factory getInstance() {
		return instance;
	}
}
