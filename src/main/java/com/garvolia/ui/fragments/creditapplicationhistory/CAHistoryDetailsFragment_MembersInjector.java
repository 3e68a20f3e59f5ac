/*
 * Sets a CAHistoryDetailsFragment's mainThread, javaThreadExecutor and sharedPreferences fields
 * from three Providers. The Providers are fixed when the injector is built through create, because
 * the constructor is private. Each injectMembers call asks every provider for a value, one get()
 * per field, so the fragment receives whatever each provider hands out at that moment.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

import android.content.SharedPreferences;

import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAHistoryDetailsFragment_MembersInjector
    implements MembersInjector<CAHistoryDetailsFragment> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private CAHistoryDetailsFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The assert only runs when the JVM has assertions enabled, so a null provider can still be
    // stored here and fail with a NullPointerException at its first get().
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CAHistoryDetailsFragment_MembersInjector create(
      Provider<MainThread> mainThreadProvider,
      Provider<JavaThreadExecutor> javaThreadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CAHistoryDetailsFragment_MembersInjector(
        mainThreadProvider, javaThreadExecutorProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CAHistoryDetailsFragment instance) {
    // The null check runs before any provider is touched, so a null fragment never causes a
    // provider to create a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThread = mainThreadProvider.get();
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

}
