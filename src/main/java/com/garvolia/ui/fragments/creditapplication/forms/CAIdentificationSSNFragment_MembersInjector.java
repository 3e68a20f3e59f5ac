/*
 * Sets the fragment's sharedPreferences, tracker and mixpanel fields from three providers. create
 * stores the providers, and each injectMembers call takes a fresh value from each provider and
 * writes it into the given fragment.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAIdentificationSSNFragment_MembersInjector implements MembersInjector<CAIdentificationSSNFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAIdentificationSSNFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These null checks run only when Java assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static CAIdentificationSSNFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CAIdentificationSSNFragment_MembersInjector(
        sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(CAIdentificationSSNFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
