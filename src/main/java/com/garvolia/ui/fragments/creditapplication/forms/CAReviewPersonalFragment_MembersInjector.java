/*
 * Fills in the mixpanel field of CAReviewPersonalFragment from a Dagger Provider. create wraps the
 * provider, and each injectMembers call asks it for a value and assigns that value to the
 * fragment.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewPersonalFragment_MembersInjector implements MembersInjector<CAReviewPersonalFragment> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAReviewPersonalFragment_MembersInjector(Provider<MixpanelAPI> mixpanelProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(CAReviewPersonalFragment instance) {  
    // A null fragment throws instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
  }

  public static CAReviewPersonalFragment_MembersInjector create(Provider<MixpanelAPI> mixpanelProvider) {  
      return new CAReviewPersonalFragment_MembersInjector(mixpanelProvider);
  }
}
