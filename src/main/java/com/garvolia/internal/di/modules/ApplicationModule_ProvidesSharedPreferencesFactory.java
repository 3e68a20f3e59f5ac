/*
 * Exposes ApplicationModule.provideSharedPreferences to Dagger: create keeps the module and an
 * Application provider, and get resolves the Application and passes it to that method, throwing if
 * the result is null.
 */
package com.garvolia.internal.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSharedPreferencesFactory
    implements Factory {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationModule_ProvidesSharedPreferencesFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    // These assert checks are skipped unless the JVM enables assertions, so create itself may
    // accept null arguments.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSharedPreferencesFactory create(
      ApplicationModule module, Provider applicationProvider) {
    return new ApplicationModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }
}
