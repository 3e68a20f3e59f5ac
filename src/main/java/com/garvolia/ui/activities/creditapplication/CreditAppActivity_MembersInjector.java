/*
 * Assigns the twelve injectable fields of the credit application activity, each from its own
 * provider. The private constructor stores the providers, and create is the public way to build
 * the injector. injectMembers reads each provider once, in field order, and writes the value
 * straight into the activity's field, with no base-class helper involved. The fields must be
 * visible from this package, because they are written directly.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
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

/**
 * Each field holds a provider, not a value, so a new get happens every time injectMembers runs on
 * an activity instance.
 */
public final class CreditAppActivity_MembersInjector implements MembersInjector<CreditAppActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<Car> carProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Kept separate from threadExecutorProvider: the two have different declared types, so the
   * activity can hold two distinct executor references.
   */
  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Private, so callers go through create, whose argument order this parameter list must match.
   */
  private CreditAppActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<SecurePreferences> securePreferencesProvider, 
      Provider<SessionTrackingController> sessionTrackingControllerProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider, 
      Provider<Car> carProvider, 
      Provider<CalculatorValues> calculatorValuesProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<JavaThreadExecutor> javaThreadExecutorProvider, 
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider, 
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {  
    // These null checks run only when assertions are enabled; without them, a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;  
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;  
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;  
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;  
    assert carProvider != null;
    this.carProvider = carProvider;  
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;  
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;  
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;  
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;  
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Static factory; because several parameters share similar roles, callers must keep this exact
   * order to avoid wiring values into the wrong fields.
   */
  public static CreditAppActivity_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<SecurePreferences> securePreferencesProvider, 
      Provider<SessionTrackingController> sessionTrackingControllerProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider, 
      Provider<Car> carProvider, 
      Provider<CalculatorValues> calculatorValuesProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<JavaThreadExecutor> javaThreadExecutorProvider, 
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider, 
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {  
    return new CreditAppActivity_MembersInjector(sharedPreferencesProvider, securePreferencesProvider, sessionTrackingControllerProvider, mainThreadProvider, threadExecutorProvider, carProvider, calculatorValuesProvider, trackerProvider, mixpanelProvider, javaThreadExecutorProvider, creditApplicationRepositoryProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(CreditAppActivity instance) {
    // A null activity is rejected before any provider is read, so no provider side effects happen
    // for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow field declaration order, but each is independent; reordering them changes
    // only the order in which providers are asked for values.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    // car and calculatorValues come from the same kinds of providers that the confirm-details
    // injector uses, so whether both screens share one object depends on the providers' scope.
    instance.car = carProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    // The last assignment; after it returns, every injected field on the activity has been set
    // once.
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
