/*
 * Supplies the one injected field of the submitted screen, its shared preferences, from a single
 * provider. create builds the injector, and injectMembers writes the value after rejecting a null
 * activity.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditAppSubmittedActivity_MembersInjector implements MembersInjector<CreditAppSubmittedActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private CreditAppSubmittedActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // This check runs only with assertions enabled; otherwise a null provider fails at get.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CreditAppSubmittedActivity_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CreditAppSubmittedActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CreditAppSubmittedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct write, so the field must stay package-visible.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
