/*
 * Feeds ApplicationModule.provideVersionRepository into Dagger: create pairs the module with a
 * Context provider, and get calls the module method with that provider's Context, refusing a null
 * result.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVersionRepositoryFactory implements
    Factory {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideVersionRepositoryFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // provideVersionRepository is called again on every get; this class keeps no instance of its
    // own.
    return Preconditions.checkNotNull(
        module.provideVersionRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so instances are made only through this static method.
   */
  public static ApplicationModule_ProvideVersionRepositoryFactory create(
      ApplicationModule module, Provider contextProvider) {
    return new ApplicationModule_ProvideVersionRepositoryFactory(module, contextProvider);
  }
}
