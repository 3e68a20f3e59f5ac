/*
 * Copies one object from each of four providers into the matching fields of a
 * ResetPasswordFragment: the main thread handle, the executor, the shared preferences and the
 * Mixpanel client. The providers are fixed when create is called and are read again on each
 * injectMembers call, so injecting a second time asks every provider again.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ResetPasswordFragment's injected fields, one provider per field; the order of create's
 * arguments is the order the application component passes its providers in.
 */
public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private ResetPasswordFragment_MembersInjector(
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These checks run only when the runtime enables assertions; otherwise a null provider is
    // stored and fails with NullPointerException on the first injectMembers call.
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static ResetPasswordFragment_MembersInjector create(
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new ResetPasswordFragment_MembersInjector(
        mainThreadProvider,
        threadExecutorProvider,
        sharedPreferencesProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // A null fragment is rejected before any provider is asked, so a failing call does no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order the providers were given; if one get throws, the fields after it
    // stay unset.
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
