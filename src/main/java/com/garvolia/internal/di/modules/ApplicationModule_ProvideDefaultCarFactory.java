/*
 * Builds the default Car from the account preferences and calculator values by delegating to
 * provideDefaultCar and null-checking the result. The "default" qualifier lives on the module
 * method, while this factory just produces a Car.
 */
package com.garvolia.internal.di.modules;

import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDefaultCarFactory implements Factory<Car> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the CalculatorValues that CarUtility.setDefaultFinanceDetails receives inside the
   * module method.
   */
  private final Provider<CalculatorValues> valuesProvider;

  private ApplicationModule_ProvideDefaultCarFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalculatorValues> valuesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
  }

  @Override
  public Car get() {
    // Preferences are fetched before values. Each call re-runs setDefaultFinanceDetails and
    // rewrites the defaultCar key, since the factory keeps no result.
    return Preconditions.checkNotNull(
        module.provideDefaultCar(preferencesProvider.get(), valuesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDefaultCarFactory create(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalculatorValues> valuesProvider) {
    return new ApplicationModule_ProvideDefaultCarFactory(
        module, preferencesProvider, valuesProvider);
  }
}
