/*
 * Sets the Mixpanel field of an AlmostDoneActivity, calling the provider's get() on every
 * injectMembers call. A null activity raises NullPointerException, while a null provider is caught
 * only by the assert when assertions are enabled.
 */
package com.garvolia.ui.activities.onboarding;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlmostDoneActivity_MembersInjector
    implements MembersInjector<AlmostDoneActivity> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  @Override
  public void injectMembers(AlmostDoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
  }

  private AlmostDoneActivity_MembersInjector(Provider<MixpanelAPI> mixpanelProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * This is the only way to build the injector, as the constructor is private.
   */
  public static AlmostDoneActivity_MembersInjector create(Provider<MixpanelAPI> mixpanelProvider) {
    return new AlmostDoneActivity_MembersInjector(mixpanelProvider);
  }
}
