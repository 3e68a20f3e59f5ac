/*
 * Fills the dependency fields of an AccountRegisterFragment from eleven providers, including a
 * refresh-token controller and a remote-config instance that the account fragment's injector does
 * not carry. create builds the injector, and injectMembers is called once per fragment instance.
 * Each call asks every provider for a value and assigns it to the matching field in a fixed order.
 * No state lives here beyond the providers, so the same injector can be reused for many fragments.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.garvolia.controllers.RefreshTokenController;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRegisterFragment_MembersInjector
    implements MembersInjector<AccountRegisterFragment> {
  /**
   * Unlike the account fragment's injector, this one has a single Car provider and no calculator
   * values, so nothing here fills defaultCar or calculatorValues.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  /**
   * Supplies the refreshTokenController field. Holding the provider rather than a controller means
   * the controller is obtained only when injectMembers runs.
   */
  private final Provider<RefreshTokenController> refreshTokenControllerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<Car> carProvider;

  /**
   * Supplies firebaseRemoteConfig. As with every provider here, the result of get is assigned as
   * is, with no null check.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Takes the providers in the same order that create receives them. That order differs from
   * AccountFragment_MembersInjector's, so arguments cannot be copied across by position.
   */
  private AccountRegisterFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<Car> carProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    // These assertions guard only when assertions are enabled at run time. With them off, a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert refreshTokenControllerProvider != null;
    this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Static factory that hands its arguments to the private constructor unchanged, with no checks
   * beyond the assertions there.
   */
  public static AccountRegisterFragment_MembersInjector create(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<Car> carProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new AccountRegisterFragment_MembersInjector(
        mainThreadProvider,
        javaThreadExecutorProvider,
        threadExecutorProvider,
        sharedPreferencesProvider,
        securePreferencesProvider,
        refreshTokenControllerProvider,
        trackerProvider,
        mixpanelProvider,
        creditApplicationRepositoryProvider,
        carProvider,
        firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(AccountRegisterFragment instance) {
    // Throwing before any get call means a null fragment triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If one provider's get throws, the fields above it
    // are already set and those below it keep their previous values.
    instance.mainThread = mainThreadProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.refreshTokenController = refreshTokenControllerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.car = carProvider.get();
    // get is called fresh on each injection, so an unscoped provider could hand a second fragment
    // a different config object than the first.
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
