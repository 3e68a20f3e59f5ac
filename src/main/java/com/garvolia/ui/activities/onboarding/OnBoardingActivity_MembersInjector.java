/*
 * Sets the mixpanel field of an OnBoardingActivity from a Provider supplied to create. Each
 * injectMembers call fetches a fresh value from that provider and rejects a null activity with a
 * NullPointerException.
 */
package com.garvolia.ui.activities.onboarding;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  @Override
  public final void injectMembers(OnBoardingActivity instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          OnBoardingActivity activity = instance;
          activity.mixpanel = this.mixpanelProvider.get();
      }
  }

  private OnBoardingActivity_MembersInjector(Provider<MixpanelAPI> mixpanelProvider) {
      // The assert checks only when assertions are enabled; otherwise a null provider is stored
      // and fails at the first injection.
      assert mixpanelProvider != null;
      this.mixpanelProvider = mixpanelProvider;
  }

  public static OnBoardingActivity_MembersInjector create(Provider<MixpanelAPI> mixpanelProvider) {
      return new OnBoardingActivity_MembersInjector(mixpanelProvider);
  }
}
