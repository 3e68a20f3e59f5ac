/*
 * Fills the three @Inject fields of LenderMatchInProgressFragment from Dagger providers. The
 * static create method captures one provider per field, and each injectMembers call pulls a value
 * from every provider and writes it straight into the fragment's package-private fields, which is
 * why this class sits in the same package as the fragment.
 */
package com.garvolia.ui.fragments.creditapplication.lendermatch;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LenderMatchInProgressFragment_MembersInjector implements MembersInjector<LenderMatchInProgressFragment> {
  private final Provider<SharedPreferences> secureSharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  /**
   * The private constructor forces construction through create; the asserts reject a null provider
   * only when the JVM runs with assertions enabled, otherwise the null is stored and fails later
   * at its get call in injectMembers.
   */
  private LenderMatchInProgressFragment_MembersInjector(
      Provider<SharedPreferences> secureSharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {  
    assert secureSharedPreferencesProvider != null;
    this.secureSharedPreferencesProvider = secureSharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  public static LenderMatchInProgressFragment_MembersInjector create(Provider<SharedPreferences> secureSharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {  
      return new LenderMatchInProgressFragment_MembersInjector(secureSharedPreferencesProvider, mainThreadProvider, threadExecutorProvider);
  }

  @Override
  public void injectMembers(LenderMatchInProgressFragment instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  
  instance.secureSharedPreferences = secureSharedPreferencesProvider.get();

  instance.mainThread = mainThreadProvider.get();
  
  instance.threadExecutor = threadExecutorProvider.get();
  
  }
}
