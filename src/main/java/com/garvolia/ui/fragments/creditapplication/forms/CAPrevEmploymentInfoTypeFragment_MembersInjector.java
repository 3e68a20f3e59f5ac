/*
 * Fills the three injected fields of a CAPrevEmploymentInfoTypeFragment from Dagger providers.
 * create builds the injector from the three providers. injectMembers calls each provider's get on
 * every invocation, so a provider that is not scoped supplies a fresh object for each injection.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAPrevEmploymentInfoTypeFragment_MembersInjector implements MembersInjector<CAPrevEmploymentInfoTypeFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAPrevEmploymentInfoTypeFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider passes
    // here and fails only when injectMembers calls it.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
}

  public static CAPrevEmploymentInfoTypeFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {  
    return new CAPrevEmploymentInfoTypeFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(CAPrevEmploymentInfoTypeFragment instance) {  
    // A null fragment fails at once with a message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
