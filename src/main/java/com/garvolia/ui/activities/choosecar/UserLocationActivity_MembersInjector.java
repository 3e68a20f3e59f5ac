/*
 * Typed injector for the location screen: the constructor checks each provider and stores it, and
 * injectMembers copies one value from each provider into the matching field.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects UserLocationActivity, a plain Activity, so all three fields are its own.
 */
public final class UserLocationActivity_MembersInjector implements MembersInjector<UserLocationActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;

  private UserLocationActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<MixpanelAPI> mixpanelProvider) {
    // These Java asserts run only when assertions are enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls get on it and throws a NullPointerException.
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * The typed signature means no cast is needed; a null instance still fails before any provider
   * is read.
   */
  @Override
  public void injectMembers(UserLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * The only way to build the injector, since the constructor is private.
   */
  public static UserLocationActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new UserLocationActivity_MembersInjector(sessionTrackingControllerProvider, sharedPreferencesProvider, mixpanelProvider);
  }
}
