/*
 * Connects ApplicationModule.provideSessionTrackingController to Dagger: the factory keeps the
 * module and a MixpanelAPI provider, and get passes that provider's MixpanelAPI into the module
 * method.
 */
package com.garvolia.internal.di.modules;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSessionTrackingControllerFactory
    implements Factory {
  private final ApplicationModule module;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private ApplicationModule_ProvidesSessionTrackingControllerFactory(
      ApplicationModule module, Provider<MixpanelAPI> mixpanelProvider) {
    assert module != null;
    this.module = module;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final Object get() {
    // The MixpanelAPI provider is asked on every get, so whatever scoping it has decides whether
    // the same instance is reused; this class caches nothing.
    return Preconditions.checkNotNull(
        module.provideSessionTrackingController(mixpanelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSessionTrackingControllerFactory create(
      ApplicationModule module, Provider mixpanelProvider) {
    return new ApplicationModule_ProvidesSessionTrackingControllerFactory(module, mixpanelProvider);
  }
}
