/*
 * Fills the @Inject fields of SelectUsedCarTrimActivity from nine Dagger providers. create takes
 * the providers in a fixed order and stores them. injectMembers first sets the fields inherited
 * from AGBaseActivity (session tracking, calculator values, preferences, tracker, car) and then
 * the activity's own fields. The tracker, car and SharedPreferences providers are each read twice,
 * once for a base-class field and once for the activity's field. Whether both reads return the
 * same instance depends on how each provider is scoped.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUsedCarTrimActivity_MembersInjector implements MembersInjector<SelectUsedCarTrimActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Car> carProvider;

  private final Provider<Car> defaultCarProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SessionTrackingController> sessionTrackingProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, at the get() call in injectMembers.
   */
  private SelectUsedCarTrimActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<Car> defaultCarProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider) {  
    assert sessionTrackingProvider != null;
    this.sessionTrackingProvider = sessionTrackingProvider;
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
    assert defaultCarProvider != null;
    this.defaultCarProvider = defaultCarProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  /**
   * Arguments are matched by position. The two Provider<Car> parameters have the same type, so
   * swapping carProvider and defaultCarProvider would not be caught and would inject the wrong
   * Car.
   */
  public static SelectUsedCarTrimActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<Car> defaultCarProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider) {  
      return new SelectUsedCarTrimActivity_MembersInjector(sessionTrackingProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mixpanelProvider, defaultCarProvider, mainThreadProvider, executorProvider);
  }

  @Override
  public void injectMembers(SelectUsedCarTrimActivity instance) {  
    // A null target is rejected before any field is written, so injection never half-completes on
    // a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Session tracking and calculator values are handed to AGBaseActivity_MembersInjector helpers,
    // which receive the providers rather than the values.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, this.sessionTrackingProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, this.calculatorValuesProvider);
    // The casts to AGBaseActivity are needed because the activity declares its own tracker and car
    // fields, which hide the base-class fields with the same names. The cast writes the base-class
    // copies.
    instance.sharedPreferencesAgBase = this.sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = this.trackerProvider.get();
    ((AGBaseActivity) instance).car = this.carProvider.get();
    // These assignments fill the activity's own fields, which its onCreate uses to build the
    // presenter and repository.
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
    instance.defaultCar = defaultCarProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = executorProvider.get();
  }
}
