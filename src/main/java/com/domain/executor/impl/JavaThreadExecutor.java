package com.domain.executor.impl;

import java.util.concurrent.Executor;

/**
 * An abstract interface for a thread based Executor.
 */
public interface JavaThreadExecutor extends Executor {
}
