/*
 * Returns the module's FirebaseRemoteConfig on each get(), and throws a NullPointerException with
 * the given message if it is null.
 */
package com.garvolia.internal.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // The factory keeps nothing, but the module caches the instance in its own field, so repeated
    // calls return the same object with defaults applied once.
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideFirebaseRemoteConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseRemoteConfigFactory(module);
  }
}
