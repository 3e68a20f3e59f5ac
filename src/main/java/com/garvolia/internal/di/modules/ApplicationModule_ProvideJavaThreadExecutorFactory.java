/*
 * Exposes the JobExecutor from its provider as a JavaThreadExecutor by passing it through the
 * module. The module returns its argument unchanged.
 */
package com.garvolia.internal.di.modules;

import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.executor.impl.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideJavaThreadExecutorFactory
    implements Factory<JavaThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Source of the JobExecutor; the module method only relays it.
   */
  private final Provider<JobExecutor> executorProvider;

  private ApplicationModule_ProvideJavaThreadExecutorFactory(
      ApplicationModule module, Provider<JobExecutor> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public JavaThreadExecutor get() {
    // The module hands back the provider's JobExecutor unchanged, so a null from the provider is
    // caught here by checkNotNull and raised as a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideJavaThreadExecutor(executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideJavaThreadExecutorFactory create(
      ApplicationModule module, Provider<JobExecutor> executorProvider) {
    return new ApplicationModule_ProvideJavaThreadExecutorFactory(module, executorProvider);
  }
}
