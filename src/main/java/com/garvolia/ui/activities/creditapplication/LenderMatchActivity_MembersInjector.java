/*
 * Fills a lender match activity's injected fields from providers. Base activity fields are set
 * first, through the base injector's helpers and direct assignments, and then this activity's own
 * fields are set. create is the only way to build one, and injectMembers must run before the
 * activity reads any of these fields, as its onCreate does through the application component.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LenderMatchActivity_MembersInjector implements MembersInjector {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<LenderMatchRepository> lenderMatchRepositoryProvider;

  /**
   * These assert checks only run when assertions are enabled; otherwise a null provider surfaces
   * later as a NullPointerException inside injectMembers.
   */
  private LenderMatchActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<LenderMatchRepository> lenderMatchRepositoryProvider) {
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
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert lenderMatchRepositoryProvider != null;
    this.lenderMatchRepositoryProvider = lenderMatchRepositoryProvider;
  }

  public static LenderMatchActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<LenderMatchRepository> lenderMatchRepositoryProvider) {

    return new LenderMatchActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, executorProvider, mainThreadProvider, mixpanelProvider, lenderMatchRepositoryProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null object of another type fails at this cast with ClassCastException; a null passes
    // the cast and is rejected by the check below.
    LenderMatchActivity instance = (LenderMatchActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields come first so that both levels are filled before the activity's
    // onCreate code runs.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The shared preferences provider is called twice, once for the base field and once for this
    // activity's field; whether both get the same instance depends on that provider.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    // car comes from this injector, and the activity passes it to its presenter.
    instance.car = carProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.executor = executorProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.lenderMatchRepository = lenderMatchRepositoryProvider.get();
  }
}
