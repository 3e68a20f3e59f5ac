/*
 * Wraps ApplicationModule.provideExecutor for Dagger; it has no dependencies, so create needs only
 * the module and get simply calls that method.
 */
package com.garvolia.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideThreadExecutorFactory
    implements Factory {
  private final ApplicationModule module;

  private ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get invokes provideExecutor again.
   */
  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        module.provideExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module);
  }
}
