/*
 * Dagger members injector for InventoryFilterActivity. create stores one Provider per injected
 * field, and injectMembers takes a value from each provider and writes it into the activity. The
 * first two go through AGBaseActivity_MembersInjector helpers; the rest are assigned straight to
 * fields on the activity or its base class. The SharedPreferences provider feeds two fields,
 * sharedPreferencesAgBase and sharedPreferences.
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

public final class InventoryFilterActivity_MembersInjector
    implements MembersInjector<InventoryFilterActivity> {
  /**
   * Providers are held instead of values so each injection calls get() itself; whether that
   * returns the same instance depends on how the provider is bound.
   */
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Private, so instances come only from create; each assert checks its provider only when
   * assertions are enabled.
   */
  private InventoryFilterActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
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
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * The only way to build this injector, because the constructor is private.
   */
  public static InventoryFilterActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new InventoryFilterActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        mainThreadProvider,
        executorProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(InventoryFilterActivity instance) {
    // Fails at once on null instead of throwing later at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first and this class's fields afterwards; each assignment is
    // independent of the others.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(
        instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = executorProvider.get();
    // The same provider is read a second time here, so this field gets its own get() call.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
