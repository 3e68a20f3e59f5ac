/*
 * Assigns the three @Inject fields of LenderMatchNoneFragment from Dagger providers held since
 * create, writing each value directly into the package-private fields on every injectMembers call.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LenderMatchNoneFragment_MembersInjector implements MembersInjector<LenderMatchNoneFragment> {
  private final Provider<SharedPreferences> secureSharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  /**
   * Reachable only through create; the asserts catch a null provider only with assertions enabled,
   * otherwise the null is stored and fails at get in injectMembers.
   */
  private LenderMatchNoneFragment_MembersInjector(
      Provider<SharedPreferences> secureSharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {  
    assert secureSharedPreferencesProvider != null;
    this.secureSharedPreferencesProvider = secureSharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static LenderMatchNoneFragment_MembersInjector create(Provider<SharedPreferences> secureSharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {  
      return new LenderMatchNoneFragment_MembersInjector(secureSharedPreferencesProvider, mainThreadProvider, threadExecutorProvider);
  }

  @Override
  public void injectMembers(LenderMatchNoneFragment instance) {
  // A null fragment is rejected before any provider is asked for a value.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  
  // Each field takes whatever its provider returns at this call and keeps it until the fragment is
  // injected again.
  instance.secureSharedPreferences = secureSharedPreferencesProvider.get();

  instance.mainThread = mainThreadProvider.get();
  
  instance.threadExecutor = threadExecutorProvider.get();
  
  }
}
