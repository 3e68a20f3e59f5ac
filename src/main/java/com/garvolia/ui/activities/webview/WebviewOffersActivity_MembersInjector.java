/*
 * Dagger members injector for WebviewOffersActivity. create stores four providers. Each
 * injectMembers call asks every provider for one value and writes it into the activity field of
 * the same name. Whether repeated calls hand back the same objects is decided by the providers,
 * not by this class.
 */
package com.garvolia.ui.activities.webview;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WebviewOffersActivity's injected fields, one provider per field; the order of create's
 * arguments is the order the application component passes its providers in.
 */
public final class WebviewOffersActivity_MembersInjector implements MembersInjector<WebviewOffersActivity> {
  /**
   * Each provider field is final and set once in the constructor. The asserts there reject null
   * only when Java assertions are enabled, so a null provider otherwise surfaces as a
   * NullPointerException inside injectMembers.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Tracker> trackerProvider;

  private WebviewOffersActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Tracker> trackerProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory and the only way to build the injector, since the constructor is private. It
   * forwards the four providers unchanged, in the same order.
   */
  public static WebviewOffersActivity_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Tracker> trackerProvider) {
    return new WebviewOffersActivity_MembersInjector(
        sharedPreferencesProvider,
        sessionTrackingControllerProvider,
        mixpanelProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(WebviewOffersActivity instance) {
    // A null activity fails fast, before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
