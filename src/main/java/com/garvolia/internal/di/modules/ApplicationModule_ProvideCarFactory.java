/*
 * Builds the selected Car by pulling preferences, calculator values and context from their
 * providers and passing them to the module's provideCar. The result is checked for null before it
 * is returned.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCarFactory implements Factory<Car> {
  private final ApplicationModule module;

  /**
   * Supplies the account store that provideCar both reads and writes.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CalculatorValues> valuesProvider;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideCarFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalculatorValues> valuesProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Car get() {
    // Arguments are evaluated left to right, so preferences are resolved first, then values, then
    // context. Each get() re-runs provideCar, which parses the stored JSON and writes it back, so
    // the factory itself caches nothing.
    return Preconditions.checkNotNull(
        module.provideCar(
            preferencesProvider.get(), valuesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCarFactory create(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalculatorValues> valuesProvider,
      Provider<Context> contextProvider) {
    // The constructor is private, so instances come only from this method.
    return new ApplicationModule_ProvideCarFactory(
        module, preferencesProvider, valuesProvider, contextProvider);
  }
}
