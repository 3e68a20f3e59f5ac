/*
 * Copies dependencies from eight providers into a SelectUsedModelActivity in one pass. create
 * hands the providers to the private constructor, which stores each one without calling it;
 * injectMembers later calls get() on each and assigns the result. The
 * AGBaseActivity_MembersInjector calls and the direct writes to sharedPreferencesAgBase and the
 * base tracker fill the inherited part first, then the activity's own fields follow. The shared
 * preferences and tracker providers are each read twice, once for the inherited field and once for
 * the subclass field.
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

public final class SelectUsedModelActivity_MembersInjector implements MembersInjector {
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<Car> carProvider;
    private final Provider<Executor> threadExecutorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;
  /**
   * True when the class runs without assertions enabled, so the constructor's null checks are
   * skipped and a null provider is stored as is, failing only when injectMembers calls get() on
   * it.
   */
  private static boolean assertionsDisabled = !SelectUsedModelActivity_MembersInjector.class.desiredAssertionStatus();

  /**
   * Stores every provider without calling it, so nothing is built until injectMembers runs; with
   * assertions on, any null argument raises AssertionError at once.
   */
  private SelectUsedModelActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider) {  
    if (!assertionsDisabled && sessionTrackingControllerProvider == null) {
      throw new AssertionError();
    }
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;  
    if (!assertionsDisabled && calculatorValuesProvider == null) {
      throw new AssertionError();
    }
    this.calculatorValuesProvider = calculatorValuesProvider;  
    if (!assertionsDisabled && sharedPreferencesProvider == null) {
      throw new AssertionError();
    }
    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    if (!assertionsDisabled && trackerProvider == null) {
      throw new AssertionError();
    }
    this.trackerProvider = trackerProvider;  
    if (!assertionsDisabled && carProvider == null) {
      throw new AssertionError();
    }
    this.carProvider = carProvider;  
    if (!assertionsDisabled && threadExecutorProvider == null) {
      throw new AssertionError();
    }
    this.threadExecutorProvider = threadExecutorProvider;  
    if (!assertionsDisabled && mainThreadProvider == null) {
      throw new AssertionError();
    }
    this.mainThreadProvider = mainThreadProvider;  
    if (!assertionsDisabled && mixpanelProvider == null) {
      throw new AssertionError();
    }
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(Object object) {
    // A null argument passes the cast, so the explicit check below still catches it; an object of
    // another type fails here with ClassCastException.
    SelectUsedModelActivity instance = (SelectUsedModelActivity) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session tracker and calculator values are handed over as providers, so how and when they
    // are read is left to AGBaseActivity_MembersInjector.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The next line casts to AGBaseActivity so its assignment reaches the tracker field declared
    // there; the later instance.tracker write names the subclass's own field when the subclass
    // declares one, so the two can hold separate tracker values.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Public entry point, since the constructor is private; arguments are passed through in the same
   * order.
   */
  public static SelectUsedModelActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider) {  
      return new SelectUsedModelActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, threadExecutorProvider, mainThreadProvider, mixpanelProvider);
  }
}
