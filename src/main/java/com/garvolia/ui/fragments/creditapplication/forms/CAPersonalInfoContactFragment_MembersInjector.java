/*
 * Sets the three injected fields of CAPersonalInfoContactFragment, SharedPreferences, Tracker and
 * MixpanelAPI, from the providers handed to create. Each injectMembers call asks every provider
 * for a value at that moment, so what the fragment receives depends on the providers' own scoping.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAPersonalInfoContactFragment_MembersInjector
        implements MembersInjector<CAPersonalInfoContactFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Private, so instances come only from create; the null asserts check only when Java assertions
   * are enabled.
   */
  private CAPersonalInfoContactFragment_MembersInjector(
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
  public void injectMembers(CAPersonalInfoContactFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which is why the fragment declares them without private.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static CAPersonalInfoContactFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CAPersonalInfoContactFragment_MembersInjector(
        sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }
}
