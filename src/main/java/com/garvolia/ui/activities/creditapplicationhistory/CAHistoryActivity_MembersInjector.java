/*
 * Fills every injected field of CAHistoryActivity, including those declared in AGBaseActivity,
 * from eight providers. create stores the providers, and injectMembers runs the base-class
 * injections first, then writes the remaining fields with values from get(). Providers are queried
 * again on each injection, and some are queried more than once per call.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAHistoryActivity_MembersInjector implements MembersInjector<CAHistoryActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAHistoryActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, during injection.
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
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Factory for the injector; it only passes the providers through to the constructor.
   */
  public static CAHistoryActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CAHistoryActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        mainThreadProvider,
        javaThreadExecutorProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(CAHistoryActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the providers themselves, not provided values.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(
        instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(
        instance, calculatorValuesProvider);
    // sharedPreferencesProvider is queried twice, once for the base field and once for the
    // activity's own field at 661; whether both get the same object depends on the provider's
    // scope.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    ((AGBaseActivity) instance).car = carProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.car = carProvider.get();
    // calculatorValuesProvider is queried again for the activity's own field, after it was already
    // given to the base-class helper.
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
