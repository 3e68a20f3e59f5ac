/*
 * Fills the dependency fields of an AccountFragment from eleven providers that are held from
 * construction onward. A caller gets an injector through create and then calls injectMembers on
 * each fragment instance. Every such call asks each provider for a value and writes it straight
 * into the fragment field with the same role. The injector keeps no other state, so one instance
 * can serve many fragments, and whether those fragments share objects depends only on what each
 * provider returns.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector
    implements MembersInjector<AccountFragment> {
  /**
   * Source for the fragment's car field. It has the same type as defaultCarProvider, so the two
   * are told apart only by their position in the constructor and create argument lists.
   */
  private final Provider<Car> carProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  /**
   * Source for defaultCar, the second Car provider. injectMembers writes it last, after car, and
   * nothing here checks that the two yield different objects.
   */
  private final Provider<Car> defaultCarProvider;

  /**
   * Private, so create is the only way to build an injector. It stores the providers without
   * calling them, so no dependency is built until injectMembers runs.
   */
  private AccountFragment_MembersInjector(
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<Car> defaultCarProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails with a NullPointerException at the first injectMembers call.
    assert carProvider != null;
    this.carProvider = carProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert defaultCarProvider != null;
    this.defaultCarProvider = defaultCarProvider;
  }

  /**
   * Passes its arguments through in the order the constructor expects. Because carProvider and
   * defaultCarProvider share a type, swapping them at a call site still compiles and silently
   * exchanges the two fields.
   */
  public static AccountFragment_MembersInjector create(
      Provider<Car> carProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<Car> defaultCarProvider) {
    return new AccountFragment_MembersInjector(
        carProvider,
        mainThreadProvider,
        threadExecutorProvider,
        trackerProvider,
        mixpanelProvider,
        sharedPreferencesProvider,
        securePreferencesProvider,
        creditApplicationRepositoryProvider,
        javaThreadExecutorProvider,
        calculatorValuesProvider,
        defaultCarProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Rejects null before any provider is asked, so a failed call causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each line calls get afresh, so injecting twice may give the fragment new objects or the same
    // ones, depending on each provider. If a provider throws, the fields after it keep their old
    // values.
    instance.car = carProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.defaultCar = defaultCarProvider.get();
  }
}
