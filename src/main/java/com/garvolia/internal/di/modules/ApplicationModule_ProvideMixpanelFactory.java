/*
 * Lets Dagger obtain ApplicationModule.provideMixpanel: create keeps the module plus an
 * Application provider, and get passes the provider's current Application to that method,
 * returning its result unchanged.
 */
package com.garvolia.internal.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMixpanelFactory implements Factory {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationModule_ProvideMixpanelFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    // These are plain Java asserts, so the null checks run only when assertions are enabled;
    // without them a null argument surfaces later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(
        module.provideMixpanel(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMixpanelFactory create(
      ApplicationModule module, Provider applicationProvider) {
    return new ApplicationModule_ProvideMixpanelFactory(module, applicationProvider);
  }
}
