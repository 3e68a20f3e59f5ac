/*
 * Dagger members injector for AGBaseActivity. It holds one Provider per @Inject field, and
 * injectMembers pulls a value from each and writes it into the activity. The static inject helpers
 * expose the two package-private fields, sessionTrackingController and calculatorValues, so that
 * injectors for subclasses in other packages can still set them.
 */
package com.garvolia.ui.activities;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AGBaseActivity_MembersInjector
    implements MembersInjector<AGBaseActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private AGBaseActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null Provider fails
    // later, at the first get().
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

  @Override
  public void injectMembers(AGBaseActivity instance) {
    // A null target fails fast with a clear message, before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own Provider.get() call, so whether instances are shared depends on how
    // each Provider is scoped.
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
  }

  /**
   * Static factory; the constructor is private, so callers build the injector only through this
   * method.
   */
  public static AGBaseActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider) {
    return new AGBaseActivity_MembersInjector(
        sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider);
  }

  /**
   * Needed by subclass injectors in other packages, which cannot assign this package-private field
   * directly.
   */
  public static void injectSessionTrackingController(AGBaseActivity instance,
      Provider<SessionTrackingController> sessionTrackingControllerProvider) {
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
  }

  public static void injectCalculatorValues(AGBaseActivity instance,
      Provider<CalculatorValues> calculatorValuesProvider) {
    instance.calculatorValues = calculatorValuesProvider.get();
  }
}
