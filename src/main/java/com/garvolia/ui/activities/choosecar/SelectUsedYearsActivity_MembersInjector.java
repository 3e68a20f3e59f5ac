/*
 * Fills a SelectUsedYearsActivity with its injected dependencies from eight providers. create
 * passes the providers to the private constructor, which keeps them without calling any;
 * injectMembers then calls get() on each and writes the results. Fields inherited from
 * AGBaseActivity are filled first, through AGBaseActivity_MembersInjector and direct writes, then
 * the activity's own fields. Shared preferences and tracker are each fetched twice, so the
 * inherited and own fields each get their own get() result.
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

public final class SelectUsedYearsActivity_MembersInjector implements MembersInjector {
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<Car> carProvider;
    private final Provider<Executor> threadExecutorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;
  /**
   * Read once when the class loads; when assertions are off, the constructor's null checks are
   * skipped and a null provider surfaces only as a failure inside injectMembers.
   */
  private static boolean assertionsDisabled = !SelectUsedYearsActivity_MembersInjector.class.desiredAssertionStatus();

  /**
   * Each provider is checked and stored in turn; with assertions enabled, the first null one
   * raises AssertionError and the injector is never created.
   */
  private SelectUsedYearsActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider) {  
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
    // The cast lets null through, which the check below rejects with NullPointerException; a
    // different activity type fails here with ClassCastException.
    SelectUsedYearsActivity instance = (SelectUsedYearsActivity) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The cast on the next line reaches the tracker declared in AGBaseActivity;
    // SelectUsedYearsActivity declares its own tracker field, which hides it, so both fields must
    // be assigned, the own one a few lines below.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.mainThread = mainThreadProvider.get();
    // Same provider as for sharedPreferencesAgBase above, read a second time for the subclass's
    // own field.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Static factory wrapping the private constructor.
   */
  public static SelectUsedYearsActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<Executor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MixpanelAPI> mixpanelProvider) {  
      return new SelectUsedYearsActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, threadExecutorProvider, mainThreadProvider, mixpanelProvider);
  }
}
