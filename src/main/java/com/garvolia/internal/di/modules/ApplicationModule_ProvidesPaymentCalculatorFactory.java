/*
 * Gives Dagger the result of ApplicationModule.provideCalculatorValues: the factory stores the
 * module, a SharedPreferences provider and a Context provider, and get resolves both and passes
 * them to that method.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPaymentCalculatorFactory
    implements Factory {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesPaymentCalculatorFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so preferencesProvider.get runs before
    // contextProvider.get; a provider failure throws before provideCalculatorValues is called.
    return Preconditions.checkNotNull(
        module.provideCalculatorValues(preferencesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matters, preferences first and then context; both are raw Provider, so
   * swapping them still compiles.
   */
  public static ApplicationModule_ProvidesPaymentCalculatorFactory create(
      ApplicationModule module,
      Provider preferencesProvider,
      Provider contextProvider) {
    return new ApplicationModule_ProvidesPaymentCalculatorFactory(
        module, preferencesProvider, contextProvider);
  }
}
