/*
 * Fills the fragment's four @Inject fields from providers. Each injectMembers call asks every
 * provider for a value and writes it straight into the matching field, which works because those
 * fields are package-private in this package. Instances come only from create, and the constructor
 * rejects a null provider when assertions are enabled.
 */
package com.garvolia.ui.fragments.account;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeExistingPasswordFragment_MembersInjector implements MembersInjector<ChangeExistingPasswordFragment> {
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * True when assertions are disabled for this class, in which case the constructor's null checks
   * are skipped.
   */
  private static boolean assertionsDisabled = !ChangeExistingPasswordFragment_MembersInjector.class.desiredAssertionStatus();
  private ChangeExistingPasswordFragment_MembersInjector(Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  if (!assertionsDisabled && mainThreadProvider == null) {
      throw new AssertionError();
    }
    this.mainThreadProvider = mainThreadProvider;
    if (!assertionsDisabled && executorProvider == null) {
      throw new AssertionError();
    }
    this.executorProvider = executorProvider;
    if (!assertionsDisabled && mixpanelProvider == null) {
      throw new AssertionError();
    }
    this.mixpanelProvider = mixpanelProvider;
    if (!assertionsDisabled && sharedPreferencesProvider == null) {
      throw new AssertionError();
    }
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final void injectMembers(ChangeExistingPasswordFragment instance) {
    // A null target fails at once with a described NullPointerException rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether two fragments share an instance depends on
    // each provider's scope.
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = executorProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.secureSharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * The only way to build an injector, since the constructor is private.
   */
  public static ChangeExistingPasswordFragment_MembersInjector create(Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
      return new ChangeExistingPasswordFragment_MembersInjector(mainThreadProvider, executorProvider, mixpanelProvider, sharedPreferencesProvider);
  }
}
