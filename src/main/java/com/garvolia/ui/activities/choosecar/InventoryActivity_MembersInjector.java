/*
 * Fills the injectable fields of an InventoryActivity from eight Dagger providers. The static
 * create factory passes the providers to the private constructor, which asserts that each one is
 * non-null and keeps it. injectMembers first rejects a null activity. It then delegates the
 * session-tracking controller and calculator values to the base activity's injector, and assigns
 * the remaining fields directly by calling get() on each provider at injection time. Apart from
 * the providers the injector keeps no state, so one instance can fill any number of activities.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryActivity_MembersInjector implements MembersInjector<InventoryActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private InventoryActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails, with a NullPointerException, when injectMembers calls get() on it.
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
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Callers obtain the injector only through this factory, which forwards the providers unchanged
   * and in the same order.
   */
  public static InventoryActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider) {
    return new InventoryActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        mixpanelProvider,
        mainThreadProvider,
        threadExecutorProvider);
  }

  @Override
  public void injectMembers(InventoryActivity instance) {
    // The check comes before any provider is used, so nothing is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These base-class helpers take the provider itself rather than a fetched value, so the base
    // injector decides when get() is called.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The SharedPreferences provider is called twice, once here and once for sharedPreferences
    // below. Whether both fields get the same object depends on how that provider is scoped.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    // Direct assignment requires these fields to be visible from this package, so making them
    // private would break compilation.
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
  }
}
