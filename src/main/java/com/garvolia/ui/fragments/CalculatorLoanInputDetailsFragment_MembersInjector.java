/*
 * Injects six fields of a loan calculator fragment from Dagger providers. create stores one
 * provider per field, and each injectMembers call asks every provider for a value and assigns it
 * to the matching field. Whether repeated calls share objects depends on how each provider is
 * scoped.
 */
package com.garvolia.ui.fragments;

import android.content.SharedPreferences;

import com.garvolia.ui.util.CalculatorUtility;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorLoanInputDetailsFragment_MembersInjector implements MembersInjector<CalculatorLoanInputDetailsFragment> {
  /**
   * The providers are held for the injector's lifetime, and get() is called on them again at every
   * injection.
   */
  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<Car> carProvider;

  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null provider goes
   * unnoticed here and surfaces as a NullPointerException in injectMembers.
   */
  private CalculatorLoanInputDetailsFragment_MembersInjector(
      Provider<CalculatorValues> calculatorValuesProvider, Provider<Car> carProvider, Provider<CalculatorUtility> calculatorUtilityProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static CalculatorLoanInputDetailsFragment_MembersInjector create(
      Provider<CalculatorValues> calculatorValuesProvider, Provider<Car> carProvider, Provider<CalculatorUtility> calculatorUtilityProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new CalculatorLoanInputDetailsFragment_MembersInjector(calculatorValuesProvider, carProvider, calculatorUtilityProvider, sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(CalculatorLoanInputDetailsFragment instance) {
    // Fails with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider throws, the fields already assigned keep
    // their new values and the later fields are left untouched.
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.car = carProvider.get();
    instance.calculatorUtility = calculatorUtilityProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
