/*
 * Sets the dependency fields of a SelectCarTrimActivity from six Dagger providers, held by an
 * injector made through create. injectMembers rejects a null activity. It then fills the
 * base-class fields through AGBaseActivity_MembersInjector helpers and direct assignments, and
 * finally sets the mixpanel field that the activity's analytics calls read.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCarTrimActivity_MembersInjector implements MembersInjector<SelectCarTrimActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Car> carProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  /**
   * The parameter order must match the call in create. The assertions on the providers run only
   * when Java assertions are enabled.
   */
  private SelectCarTrimActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {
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
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static SelectCarTrimActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {
    // Forwards the providers unchanged and in the same order, with no checks of its own.
    return new SelectCarTrimActivity_MembersInjector(sessionTrackingControllerProvider,
        calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(SelectCarTrimActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first. No cast is needed for tracker, because this activity declares
    // no tracker field of its own.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    // mixpanel is the only field here that the activity declares itself, and it is set last.
    instance.mixpanel = mixpanelProvider.get();
  }
}
