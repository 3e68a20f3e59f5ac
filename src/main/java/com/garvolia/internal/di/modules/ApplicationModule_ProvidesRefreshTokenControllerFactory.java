/*
 * Supplies the result of ApplicationModule.provideRefreshTokenController to Dagger. The factory
 * keeps the module and four providers, for MainThread, Executor, SharedPreferences and
 * SessionTrackingController, and each get call resolves all four in that order before handing them
 * to the module method. A null result is rejected by Preconditions.checkNotNull.
 */
package com.garvolia.internal.di.modules;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRefreshTokenControllerFactory
    implements Factory {
  private final ApplicationModule module;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SessionTrackingController> sessionTrackingProvider;

  private ApplicationModule_ProvidesRefreshTokenControllerFactory(
      ApplicationModule module,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SessionTrackingController> sessionTrackingProvider) {
    // Each assert guards one argument, but only when assertions are enabled; with them off, a null
    // provider fails at its get call.
    assert module != null;
    this.module = module;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionTrackingProvider != null;
    this.sessionTrackingProvider = sessionTrackingProvider;
  }

  @Override
  public final Object get() {
    // Providers are queried left to right, so an exception from one stops the remaining providers
    // from being asked and the module method from running.
    return Preconditions.checkNotNull(
        module.provideRefreshTokenController(
            mainThreadProvider.get(),
            executorProvider.get(),
            preferencesProvider.get(),
            sessionTrackingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The four raw Provider parameters must arrive in constructor order: main thread, executor,
   * preferences, session tracking.
   */
  public static ApplicationModule_ProvidesRefreshTokenControllerFactory create(
      ApplicationModule module,
      Provider mainThreadProvider,
      Provider executorProvider,
      Provider preferencesProvider,
      Provider sessionTrackingProvider) {
    return new ApplicationModule_ProvidesRefreshTokenControllerFactory(
        module, mainThreadProvider, executorProvider, preferencesProvider, sessionTrackingProvider);
  }
}
