/*
 * Populates the eight @Inject fields of LenderMatchListFragment, among them the lender match
 * repository, two analytics clients, the calculator utility and a Car. create stores one provider
 * per field; each injectMembers call then asks every provider for a value and assigns it directly
 * to the fragment's package-private fields, in the order the method lists them. Nothing is cached
 * here, so whether two injections share an instance depends on the providers themselves.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.SharedPreferences;

import com.garvolia.ui.util.CalculatorUtility;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LenderMatchListFragment_MembersInjector implements MembersInjector<LenderMatchListFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<LenderMatchRepository> lenderMatchRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  private final Provider<Car> carProvider;

  /**
   * Private, so instances come only from create; each assert checks a provider for null but only
   * with assertions enabled, so in a normal build a null provider is stored and fails later at its
   * get call inside injectMembers.
   */
  private LenderMatchListFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<LenderMatchRepository> lenderMatchRepositoryProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<CalculatorUtility> calculatorUtilityProvider, Provider<Car> carProvider) {  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert lenderMatchRepositoryProvider != null;
    this.lenderMatchRepositoryProvider = lenderMatchRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
  }

  public static LenderMatchListFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<LenderMatchRepository> lenderMatchRepositoryProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<CalculatorUtility> calculatorUtilityProvider, Provider<Car> carProvider) {  
      return new LenderMatchListFragment_MembersInjector(sharedPreferencesProvider, mainThreadProvider, threadExecutorProvider, lenderMatchRepositoryProvider, trackerProvider, mixpanelProvider, calculatorUtilityProvider, carProvider);
  }

  @Override
  public void injectMembers(LenderMatchListFragment instance) {
  // Rejects a null fragment before any provider is touched, so no get call runs for an injection
  // that cannot succeed.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  
  instance.sharedPreferences = sharedPreferencesProvider.get();

  instance.mainThread = mainThreadProvider.get();
  
  instance.threadExecutor = threadExecutorProvider.get();
  
  instance.lenderMatchRepository = lenderMatchRepositoryProvider.get();
  
  instance.tracker = trackerProvider.get();
  
  instance.mixpanel = mixpanelProvider.get();
  
  instance.calculatorUtility = calculatorUtilityProvider.get();
  
  // The car field holds whatever the provider returns at this moment; it is not refreshed unless
  // injectMembers runs again.
  instance.car = carProvider.get();
  
  }
}
