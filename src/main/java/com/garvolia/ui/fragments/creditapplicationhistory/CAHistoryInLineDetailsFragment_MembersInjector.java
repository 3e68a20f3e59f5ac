/*
 * Sets a CAHistoryInLineDetailsFragment's mainThread, javaThreadExecutor and sharedPreferences
 * fields from three Providers that are captured when create builds the injector. injectMembers
 * rejects a null fragment, then calls get() once per provider for each injection. Injecting the
 * same fragment twice therefore overwrites its fields with fresh results from each provider.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

import android.content.SharedPreferences;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAHistoryInLineDetailsFragment_MembersInjector
    implements MembersInjector<CAHistoryInLineDetailsFragment> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private CAHistoryInLineDetailsFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Whether these checks run depends on the JVM's assertion setting, so null providers may pass
    // through and only fail inside injectMembers.
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CAHistoryInLineDetailsFragment_MembersInjector create(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CAHistoryInLineDetailsFragment_MembersInjector(
        mainThreadProvider, javaThreadExecutorProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CAHistoryInLineDetailsFragment instance) {
    // A null fragment is rejected before any get() call, so none of the providers do any work for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of assignment matches the provider order, and a provider that throws leaves the
    // later fields unset.
    instance.mainThread = mainThreadProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

}
