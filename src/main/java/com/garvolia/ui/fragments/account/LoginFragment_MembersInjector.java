/*
 * Dagger members injector for LoginFragment. The private constructor, reached only through create,
 * keeps twelve providers. Each injectMembers call asks every provider for one value and writes it
 * into the fragment field of the same name. Fields are assigned in the order the providers are
 * declared. No provider is called before injectMembers runs.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.garvolia.controllers.RefreshTokenController;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginFragment's injected fields, one provider per field; the order of create's
 * arguments is the order the application component passes its providers in.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers are final and set once. create's arguments are positional; the twelve types are all
   * distinct, so the compiler rejects any argument passed in the wrong slot.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  /**
   * Whether the fragment receives one shared Car or a new one on each injection depends on the
   * provider behind this field, not on this class.
   */
  private final Provider<Car> carProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<RefreshTokenController> refreshTokenControllerProvider;

  private final Provider<LenderMatchRepository> lenderMatchRepositoryProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private LoginFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<LenderMatchRepository> lenderMatchRepositoryProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    // These asserts check for null only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, at its get call in injectMembers.
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert refreshTokenControllerProvider != null;
    this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    assert lenderMatchRepositoryProvider != null;
    this.lenderMatchRepositoryProvider = lenderMatchRepositoryProvider;
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static LoginFragment_MembersInjector create(
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RefreshTokenController> refreshTokenControllerProvider,
      Provider<LenderMatchRepository> lenderMatchRepositoryProvider,
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    // Arguments pass straight through in declaration order. The component's call to create must
    // list them in that same order.
    return new LoginFragment_MembersInjector(
        mainThreadProvider,
        threadExecutorProvider,
        sharedPreferencesProvider,
        securePreferencesProvider,
        javaThreadExecutorProvider,
        carProvider,
        trackerProvider,
        mixpanelProvider,
        refreshTokenControllerProvider,
        lenderMatchRepositoryProvider,
        creditApplicationRepositoryProvider,
        firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injection. A fragment injected again, for example after recreation
    // through onCreate, receives whatever the providers return on that later call.
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.car = carProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.refreshTokenController = refreshTokenControllerProvider.get();
    // The lender-match and credit-application repositories come from separate providers, so the
    // fragment holds two independent references.
    instance.lenderMatchRepository = lenderMatchRepositoryProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
