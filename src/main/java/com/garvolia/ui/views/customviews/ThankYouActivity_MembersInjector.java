/*
 * Copies one SharedPreferences object from its provider into a ThankYouActivity on each
 * injectMembers call.
 */
package com.garvolia.ui.views.customviews;

import android.content.SharedPreferences;


import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ThankYouActivity's one injected field.
 */
public final class ThankYouActivity_MembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ThankYouActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injection.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ThankYouActivity_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThankYouActivity_MembersInjector(
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // A null activity is refused before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, and whatever it returns then is stored.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
