/*
 * Fills a ChangePasswordFragment's main-thread handle, background executor and shared preferences
 * from three providers. Each injectMembers call asks every provider for a value again, and
 * instances are built only through create.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<SharedPreferences> secureSharedPreferencesProvider;

  /**
   * Private, so create is the only way in. The asserts reject null providers only when the JVM
   * runs with assertions enabled.
   */
  private ChangePasswordFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<SharedPreferences> secureSharedPreferencesProvider) {    
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;    
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;    
    assert secureSharedPreferencesProvider != null;
    this.secureSharedPreferencesProvider = secureSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A null fragment fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.secureSharedPreferences = secureSharedPreferencesProvider.get();
  }

  public static ChangePasswordFragment_MembersInjector create(Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<SharedPreferences> secureSharedPreferencesProvider) {
    return new ChangePasswordFragment_MembersInjector(mainThreadProvider, threadExecutorProvider, secureSharedPreferencesProvider);
  }
}
