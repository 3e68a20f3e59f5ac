/*
 * Fills the dependency fields of an InventoryVinDetailActivity from Dagger providers. A caller
 * gets an injector through create, passing thirteen providers, and then calls injectMembers on an
 * activity. The providers are kept in final fields, so one injector can serve many activities.
 * injectMembers first runs the base-class helpers from AGBaseActivity_MembersInjector and then
 * assigns the activity's own fields, calling get on a provider at the moment each field is set.
 * Several providers feed more than one field: shared preferences, tracker and thread executor each
 * fill two fields, and calculator values goes to both the base helper and the activity field.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryVinDetailActivity_MembersInjector implements MembersInjector<InventoryVinDetailActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Shares its type with defaultCarProvider, so the two are kept apart only by their position in
   * the arguments of create and the constructor. Swapping those arguments would silently swap car
   * and defaultCar.
   */
  private final Provider<Car> carProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<JavaThreadExecutor> threadExecutorProvider;

  private final Provider<Car> defaultCarProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  /**
   * Private, so create is the only way to build an injector. The parameter order here must match
   * the call in create, because two parameters have the same Car type and cannot be told apart by
   * type.
   */
  private InventoryVinDetailActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<Car> carProvider, Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> threadExecutorProvider, Provider<Car> defaultCarProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    // These null checks are assert statements, so they run only when Java assertions are enabled.
    // Otherwise a null provider is stored and fails later, at its first get call in injectMembers.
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
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert defaultCarProvider != null;
    this.defaultCarProvider = defaultCarProvider;
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Forwards its thirteen providers in the same order to the private constructor and does no
   * checks of its own.
   */
  public static InventoryVinDetailActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<Car> carProvider, Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> threadExecutorProvider, Provider<Car> defaultCarProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new InventoryVinDetailActivity_MembersInjector(sessionTrackingControllerProvider,
        calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider,
        securePreferencesProvider, mixpanelProvider, executorProvider, mainThreadProvider,
        threadExecutorProvider, defaultCarProvider, creditApplicationRepositoryProvider,
        firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(InventoryVinDetailActivity instance) {
    // Rejects a null activity with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first through the shared AGBaseActivity helpers, so every
    // activity-level assignment below runs after them.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The base field is assigned directly here rather than through a helper. The same provider is
    // asked again for the activity's sharedPreferences field further down.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    // The activity hides the base class's tracker field, so both are set.
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // This second tracker assignment targets the field the activity declares itself, while the
    // cast above reaches the base-class field.
    instance.tracker = trackerProvider.get();
    instance.executor = executorProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.defaultCar = defaultCarProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    // threadExecutor and javaThreadExecutor are both filled from threadExecutorProvider, through
    // two separate get calls.
    instance.javaThreadExecutor = threadExecutorProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
