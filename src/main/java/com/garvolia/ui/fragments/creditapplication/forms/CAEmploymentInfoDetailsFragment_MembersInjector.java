/*
 * Dagger members injector that fills CAEmploymentInfoDetailsFragment's SharedPreferences, Tracker
 * and MixpanelAPI fields from three providers. create only wraps the providers, and no value is
 * fetched until injectMembers runs. Each call then fetches one value per provider for the fragment
 * passed in.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAEmploymentInfoDetailsFragment_MembersInjector implements MembersInjector<CAEmploymentInfoDetailsFragment> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * The provider null checks are assert statements, active only when Java assertions are enabled.
   */
  private CAEmploymentInfoDetailsFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static CAEmploymentInfoDetailsFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new CAEmploymentInfoDetailsFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(CAEmploymentInfoDetailsFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call on every injection; the provider decides whether that
    // returns a shared object.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
