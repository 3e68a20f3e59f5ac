/*
 * Builds the lender match repository from four providers (context, account store, selected car and
 * calculator values), resolving them in that order on each get(). The result is checked for null
 * before it is returned.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.LenderMatchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLenderMatchRepositoryFactory
    implements Factory<LenderMatchRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Unqualified Car binding, so it resolves to the selected car.
   */
  private final Provider<Car> carProvider;

  private final Provider<CalculatorValues> valuesProvider;

  private ApplicationModule_ProvideLenderMatchRepositoryFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Car> carProvider,
      Provider<CalculatorValues> valuesProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails when get() first uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
  }

  @Override
  public LenderMatchRepository get() {
    // Arguments are evaluated left to right, so context is fetched first and values last. If an
    // earlier provider throws, the later ones are never asked. No result is cached here, so each
    // call constructs a new LenderMatchRepositoryImpl through the module.
    return Preconditions.checkNotNull(
        module.provideLenderMatchRepository(
            contextProvider.get(),
            preferencesProvider.get(),
            carProvider.get(),
            valuesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only public way to build the factory; the argument order matches the private constructor.
   */
  public static ApplicationModule_ProvideLenderMatchRepositoryFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Car> carProvider,
      Provider<CalculatorValues> valuesProvider) {
    return new ApplicationModule_ProvideLenderMatchRepositoryFactory(
        module, contextProvider, preferencesProvider, carProvider, valuesProvider);
  }
}
