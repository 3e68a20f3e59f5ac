/*
 * Fills a SelectCarTrimByYearFragment's injected fields from a fixed set of twelve javax.inject
 * providers. The static create method is the only way to build one, because the constructor is
 * private. The constructor stores the providers unchanged. Each later injectMembers call pulls a
 * value from every provider and writes it straight into the matching field of the given fragment.
 * No state besides the providers is kept, so one injector can serve any number of fragments. The
 * fields it writes must stay visible to this package for the assignments to compile.
 */
package com.garvolia.ui.fragments;

import android.content.SharedPreferences;

import com.garvolia.ui.util.CalculatorUtility;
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

public final class SelectCarTrimByYearFragment_MembersInjector
    implements MembersInjector<SelectCarTrimByYearFragment> {
  /**
   * The injector holds providers rather than the values they yield, so every injection asks them
   * afresh. The field order here matches the order in the constructor, create and injectMembers.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<Executor> threadExecutorProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<Car> carProvider;
  private final Provider<CalculatorUtility> calculatorUtilityProvider;
  private final Provider<CalculatorValues> calculatorValuesProvider;
  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;
  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  private final Provider<SecurePreferences> securePreferencesProvider;

  private SelectCarTrimByYearFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider,
      Provider<CalculatorUtility> calculatorUtilityProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails later with a NullPointerException inside injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  /**
   * Arguments must arrive in this exact order, but each Provider has a different type parameter,
   * so passing two of them in swapped positions fails to compile instead of injecting the wrong
   * object.
   */
  public static SelectCarTrimByYearFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider,
      Provider<CalculatorUtility> calculatorUtilityProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SecurePreferences> securePreferencesProvider) {
    return new SelectCarTrimByYearFragment_MembersInjector(
        sharedPreferencesProvider,
        mainThreadProvider,
        threadExecutorProvider,
        trackerProvider,
        mixpanelProvider,
        carProvider,
        calculatorUtilityProvider,
        calculatorValuesProvider,
        javaThreadExecutorProvider,
        creditApplicationRepositoryProvider,
        firebaseRemoteConfigProvider,
        securePreferencesProvider);
  }

  /**
   * Overwrites all twelve fields on every call, so injecting the same fragment twice replaces the
   * earlier values with whatever the providers return now.
   */
  @Override
  public void injectMembers(SelectCarTrimByYearFragment instance) {
    // A null fragment is rejected before any provider is touched, so a failed injection calls no
    // provider's get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in declaration order. If one throws, the fields before it are already
    // set and the fields after it keep their old values.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
    instance.calculatorUtility = calculatorUtilityProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
  }
}
