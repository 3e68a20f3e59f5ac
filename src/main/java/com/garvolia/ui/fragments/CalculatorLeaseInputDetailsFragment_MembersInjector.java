/*
 * Fills six fields of the lease input details fragment from dependency providers. create stores
 * one Provider per field. injectMembers then calls get on each Provider in a fixed order and
 * assigns the result straight to the fragment's field. Whether get returns a shared or a fresh
 * object depends on how each binding is scoped, which this class does not decide. The fields are
 * assigned directly, so they cannot be private.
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

public final class CalculatorLeaseInputDetailsFragment_MembersInjector
    implements MembersInjector<CalculatorLeaseInputDetailsFragment> {
  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<Car> carProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Private, so instances come only from create.
   */
  private CalculatorLeaseInputDetailsFragment_MembersInjector(
      Provider<CalculatorUtility> calculatorUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These are assert statements, so they check only when the JVM runs with assertions enabled;
    // otherwise a null provider is stored and fails later, in injectMembers.
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Only forwards its arguments; it neither caches nor shares instances.
   */
  public static CalculatorLeaseInputDetailsFragment_MembersInjector create(
      Provider<CalculatorUtility> calculatorUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CalculatorLeaseInputDetailsFragment_MembersInjector(
        calculatorUtilityProvider,
        sharedPreferencesProvider,
        calculatorValuesProvider,
        carProvider,
        trackerProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(CalculatorLeaseInputDetailsFragment instance) {
    // A null target fails here with a clear message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order; if any get throws, the fields after it stay
    // unassigned.
    instance.calculatorUtility = calculatorUtilityProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.car = carProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

}
