/*
 * Builds the credit application repository from five providers (context, secure store, account
 * store, selected car and calculator values), resolving each in that order on every get(). The
 * finished repository is passed through a null check. Holding providers rather than values means
 * nothing is resolved until get() runs.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.securepreferences.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCreditApplicationRepositoryFactory
    implements Factory<CreditApplicationRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Secure store, kept distinct from the plain account store that follows.
   */
  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Car> carProvider;

  private final Provider<CalculatorValues> valuesProvider;

  private ApplicationModule_ProvideCreditApplicationRepositoryFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Car> carProvider,
      Provider<CalculatorValues> valuesProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled; without
    // them a null provider first fails when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
  }

  @Override
  public CreditApplicationRepository get() {
    // Java evaluates the arguments left to right, so context, secure store, account store, car and
    // values are fetched in that order. A failure in an earlier provider stops the later ones from
    // being asked. Each get() calls the module again, so the factory adds no caching of its own.
    return Preconditions.checkNotNull(
        module.provideCreditApplicationRepository(
            contextProvider.get(),
            securePreferencesProvider.get(),
            sharedPreferencesProvider.get(),
            carProvider.get(),
            valuesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The argument order must match the constructor's exactly, because the secure store and the
   * account store are both preference types and would not be caught by type alone if swapped with
   * each other's provider.
   */
  public static ApplicationModule_ProvideCreditApplicationRepositoryFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Car> carProvider,
      Provider<CalculatorValues> valuesProvider) {
    return new ApplicationModule_ProvideCreditApplicationRepositoryFactory(
        module,
        contextProvider,
        securePreferencesProvider,
        sharedPreferencesProvider,
        carProvider,
        valuesProvider);
  }
}
