/*
 * Fills every injected field of a DealerDetailsActivity from a fixed set of eleven providers.
 * create builds the injector, and injectMembers sets the base-class fields first and then the
 * activity's own. Each field gets the value of its provider's get at injection time. The shared
 * preferences and tracker providers are each read twice, once for a base-class field and once for
 * a field of the activity.
 */
package com.garvolia.ui.activities.dealer;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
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

/**
 * Each provider field is set once in the constructor and never changes.
 */
public final class DealerDetailsActivity_MembersInjector implements MembersInjector<DealerDetailsActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Each assert checks only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, when injectMembers calls get on it.
   */
  private DealerDetailsActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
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
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * The only way to build an instance, since the constructor is private. The argument order must
   * match the constructor's.
   */
  public static DealerDetailsActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new DealerDetailsActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        securePreferencesProvider,
        mixpanelProvider,
        creditApplicationRepositoryProvider,
        javaThreadExecutorProvider,
        mainThreadProvider,
        firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(DealerDetailsActivity instance) {
    // Fails at once on null, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session tracking controller and calculator values go through AGBaseActivity's own
    // injector, which receives the providers rather than values.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The cast on the next line reaches AGBaseActivity's tracker field, which the activity's own
    // tracker field hides. Both end up with a value from trackerProvider.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    // Fills the car that selectThisDealer passes to the open-apps manager and that onCreate checks
    // for editability.
    instance.car = carProvider.get();
    // A second get on the same provider as sharedPreferencesAgBase. This is the instance the
    // activity reads its step flags from and writes the dealer into.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    // Sets the activity's own tracker, the one the select button's analytics uses, separately from
    // the base field set above.
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
