/*
 * Dagger member injector that fills the fragment's three @Inject fields from the providers passed
 * to create. Each call to injectMembers takes a fresh value from every provider, in this order:
 * shared preferences, tracker, Mixpanel.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAOtherIncomeQuestionFragment_MembersInjector
    implements MembersInjector<CAOtherIncomeQuestionFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAOtherIncomeQuestionFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(CAOtherIncomeQuestionFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * The only way to build an instance, because the constructor is private.
   */
  public static CAOtherIncomeQuestionFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CAOtherIncomeQuestionFragment_MembersInjector(
        sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }
}
