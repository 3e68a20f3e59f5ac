/*
 * Fills SplashActivity's injected fields from a fixed set of providers, one per field. create
 * builds the injector from the seven providers. injectMembers calls get on each provider and
 * writes the result straight into the activity's package-private fields, which is why those fields
 * cannot be private.
 */
package com.garvolia.ui.activities.splash;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private SplashActivity_MembersInjector(Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at its first get in injectMembers.
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory; the constructor is private, so this is the only way to build the injector from
   * outside the class.
   */
  public static SplashActivity_MembersInjector create(Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new SplashActivity_MembersInjector(mainThreadProvider, executorProvider,
        sharedPreferencesProvider, calculatorValuesProvider, firebaseRemoteConfigProvider,
        sessionTrackingControllerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs on every injectMembers call; whether it returns a shared object or a fresh one
    // depends on the provider passed to create.
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = executorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
