/*
 * Fills the injectable fields of a CreditDecisionLenderActivity from nine providers, using the
 * dagger MembersInjector contract. create stores the providers, and each injectMembers call asks
 * them for values. The base-class fields are filled first, then the activity's own fields. The
 * tracker and shared-preferences providers are each asked twice, once for the base-class field and
 * once for the activity's field.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity fields and then the activity's own fields, each from its provider.
 */
public final class CreditDecisionLenderActivity_MembersInjector implements MembersInjector<CreditDecisionLenderActivity> {
  /**
   * Each provider is kept for the injector's whole life and asked again on every injectMembers
   * call, so injecting a second activity fetches fresh values.
   */
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  /**
   * The asserts reject a null provider only when assertions are enabled; otherwise a null is
   * stored and fails with a NullPointerException at its first get in injectMembers.
   */
  private CreditDecisionLenderActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<CreditApplicationRepository> creditApplicationRepositoryProvider) {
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
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
  }

  /**
   * The constructor is private, so this static factory is the only way to build the injector; the
   * argument order matches the field order.
   */
  public static CreditDecisionLenderActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<CreditApplicationRepository> creditApplicationRepositoryProvider) {
    return new CreditDecisionLenderActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mainThreadProvider, executorProvider, mixpanelProvider, creditApplicationRepositoryProvider);
  }

  @Override
  public void injectMembers(CreditDecisionLenderActivity instance) {
    // A null activity throws before any provider is asked, so a failed call fetches no values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first two base-class fields go through the base injector's static helpers, which are
    // handed the providers themselves rather than values.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The same provider is asked again for the activity's own sharedPreferences field at the end;
    // whether both fields hold one instance depends on how that provider is bound.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    // The activity declares its own tracker field, which hides the base-class one; the cast fills
    // the base-class copy.
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    // The activity's own fields each take one value fetched now, which stays until the activity is
    // injected again.
    instance.car = carProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.executor = executorProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // This fills the activity's own tracker field, the one that hides the base-class copy set
    // above, with a second value from the tracker provider.
    instance.tracker = trackerProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
