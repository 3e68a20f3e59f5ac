/*
 * Injects LegalMenuActivity's dependencies from one Provider per dependency, each checked non-null
 * at construction when assertions are enabled. Instances are built only through create.
 * injectMembers rejects a null target and sets session tracking and calculator values through
 * AGBaseActivity_MembersInjector's static helpers, which receive the providers themselves. It then
 * calls get() for shared preferences, tracker and car and assigns them straight into the inherited
 * fields.
 */
package com.garvolia.ui.activities.legal;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalMenuActivity_MembersInjector implements MembersInjector<LegalMenuActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private LegalMenuActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get() with a NullPointerException.
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
  }

  /**
   * The constructor is private, so this static factory is the only way to build the injector from
   * outside the class.
   */
  public static LegalMenuActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider) {
    return new LegalMenuActivity_MembersInjector(
        sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider);
  }

  @Override
  public final void injectMembers(LegalMenuActivity instance) {
    // A null target fails immediately with an explicit message instead of on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not its value, is handed over, so the helper controls when get() is called.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // Each get() runs once per injectMembers call; injecting again overwrites these fields with
    // whatever the providers return then.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
  }
}
