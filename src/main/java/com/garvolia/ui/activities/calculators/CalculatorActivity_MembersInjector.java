/*
 * Dagger members injector for CalculatorActivity that fills both the inherited AGBaseActivity
 * fields and this class's own fields. Package-private base fields in another package are set
 * through AGBaseActivity_MembersInjector's static helpers, while public ones are set directly.
 * CalculatorActivity declares its own tracker and car, which hide the base fields, so each is set
 * twice: once through a cast to AGBaseActivity and once on the subclass field, each time from a
 * separate Provider.get().
 */
package com.garvolia.ui.activities.calculators;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculatorActivity_MembersInjector
    implements MembersInjector<CalculatorActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private CalculatorActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These null checks run only when Java assertions are enabled.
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

  @Override
  public void injectMembers(CalculatorActivity instance) {
    // A null target fails fast, before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This class lives in another package and cannot write these package-private base fields, so
    // it goes through the base injector's static helpers.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    ((AGBaseActivity) instance).car = carProvider.get();
    // These fill CalculatorActivity's own fields, which its code reads; each is a separate get()
    // from the one used for the base copy.
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Static factory; the constructor is private, so callers build the injector only through this
   * method.
   */
  public static CalculatorActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CalculatorActivity_MembersInjector(
        sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mixpanelProvider);
  }
}
