/*
 * Sets the three injected fields of CAPersonalInfoNameFragment, SharedPreferences, Tracker and
 * MixpanelAPI, from the providers passed to create, in the same way as the contact fragment's
 * injector. Values are fetched from the providers on every injectMembers call.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAPersonalInfoNameFragment_MembersInjector
        implements MembersInjector<CAPersonalInfoNameFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Reachable only through create; the null asserts take effect only when Java assertions are
   * enabled.
   */
  private CAPersonalInfoNameFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(CAPersonalInfoNameFragment instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be visible within this package.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static CAPersonalInfoNameFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CAPersonalInfoNameFragment_MembersInjector(
            sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }
}
