/*
 * Supplies the Mixpanel client and SharedPreferences to CAReviewAuthorizationFragment's injected
 * fields from two providers held for the injector's lifetime.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewAuthorizationFragment_MembersInjector implements MembersInjector<CAReviewAuthorizationFragment> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The assertions reject null providers only when assertions are enabled at run time.
   */
  private CAReviewAuthorizationFragment_MembersInjector(Provider<MixpanelAPI> mixpanelProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CAReviewAuthorizationFragment_MembersInjector create(Provider<MixpanelAPI> mixpanelProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
      return new CAReviewAuthorizationFragment_MembersInjector(mixpanelProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CAReviewAuthorizationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

}
