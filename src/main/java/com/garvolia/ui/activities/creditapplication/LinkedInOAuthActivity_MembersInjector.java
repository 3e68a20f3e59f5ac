/*
 * Fills an OAuth activity's shared preferences and session tracking fields from the two providers
 * passed to create; injectMembers must run before the activity uses either field.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedInOAuthActivity_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private LinkedInOAuthActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<SessionTrackingController> sessionTrackingControllerProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
  }

  public static LinkedInOAuthActivity_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<SessionTrackingController> sessionTrackingControllerProvider) {

    return new LinkedInOAuthActivity_MembersInjector(sharedPreferencesProvider, sessionTrackingControllerProvider);
  }

  @Override
  public void injectMembers(Object o) {
    // A wrong type fails at this cast, while a null passes it and is rejected just below.
    LinkedInOAuthActivity instance = (LinkedInOAuthActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so the provider's scope decides whether
    // instances are shared.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
  }
}
