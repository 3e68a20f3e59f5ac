/*
 * Exposes ApplicationModule.provideTracker to Dagger: the factory holds the module and an
 * Application provider, and get resolves the Application first, then calls provideTracker with it.
 */
package com.garvolia.internal.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackerFactory implements Factory {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationModule_ProvideTrackerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        module.provideTracker(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Accepts a raw Provider; the constructor's Provider<Application> parameter receives it through
   * an unchecked conversion, so its element type is not checked at this point.
   */
  public static ApplicationModule_ProvideTrackerFactory create(
      ApplicationModule module, Provider applicationProvider) {
    return new ApplicationModule_ProvideTrackerFactory(module, applicationProvider);
  }
}
