/*
 * Fills the mixpanel field of a CAReviewEmploymentFragment: create wraps one provider, and
 * injectMembers asks it for a value on each call after rejecting a null fragment with a
 * NullPointerException.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewEmploymentFragment_MembersInjector
    implements MembersInjector<CAReviewEmploymentFragment> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAReviewEmploymentFragment_MembersInjector(Provider<MixpanelAPI> mixpanelProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first injectMembers call.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static CAReviewEmploymentFragment_MembersInjector create(Provider<MixpanelAPI> mixpanelProvider) {
    return new CAReviewEmploymentFragment_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(CAReviewEmploymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
  }
}
