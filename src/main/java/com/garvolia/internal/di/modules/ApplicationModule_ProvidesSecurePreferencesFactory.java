/*
 * Hands ApplicationModule.provideSecurePreferences to Dagger: create stores the module and a
 * Context provider, and get calls the module with the provider's current Context and returns the
 * result.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSecurePreferencesFactory
    implements Factory {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesSecurePreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // A fresh Context lookup and module call happen on each get; checkNotNull turns a null result
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSecurePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSecurePreferencesFactory create(
      ApplicationModule module, Provider contextProvider) {
    return new ApplicationModule_ProvidesSecurePreferencesFactory(module, contextProvider);
  }
}
