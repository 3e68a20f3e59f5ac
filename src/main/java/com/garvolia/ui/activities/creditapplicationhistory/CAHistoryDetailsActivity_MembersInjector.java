/*
 * Fills the injected fields of a CAHistoryDetailsActivity from five providers handed to create.
 * Base-activity fields are set first, two of them through AGBaseActivity_MembersInjector helpers,
 * and the activity's own sharedPreferences field is set last. One SharedPreferences provider feeds
 * both sharedPreferencesAgBase and sharedPreferences, with a separate get call for each.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAHistoryDetailsActivity_MembersInjector implements MembersInjector<CAHistoryDetailsActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private CAHistoryDetailsActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider) {  
    // These asserts check only when the JVM runs with assertions enabled. Without that, a null
    // provider shows up later as a NullPointerException in injectMembers.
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
   * The only way to build one, since the constructor is private.
   */
  public static CAHistoryDetailsActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider) {  
      return new CAHistoryDetailsActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider);
  }

  @Override
  public final void injectMembers(CAHistoryDetailsActivity instance) {
    // A null activity is rejected up front with a message, rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base-class fields go through helpers that take the provider itself. The rest are
    // written directly, so those fields cannot be private to the activity classes.
    com.garvolia.ui.activities.AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    com.garvolia.ui.activities.AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    // This is a second get on the same provider as sharedPreferencesAgBase. Whether both fields
    // hold one instance depends on how that provider is scoped.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
