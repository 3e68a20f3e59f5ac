/*
 * Fills GalleryActivity's two injected fields from Dagger providers. create builds the injector,
 * and injectMembers is called for each activity instance, pulling a fresh value from each provider
 * on every call. The two assignments are independent, so their order does not matter.
 */
package com.garvolia.ui.activities.choosecar;

import com.garvolia.controllers.SessionTrackingController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private GalleryActivity_MembersInjector(
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
  }

  public static GalleryActivity_MembersInjector create(
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SessionTrackingController> sessionTrackingControllerProvider) {
    return new GalleryActivity_MembersInjector(mixpanelProvider, sessionTrackingControllerProvider);
  }

  @Override
  public final void injectMembers(GalleryActivity instance) {
    // Rejects a null target up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();
  }
}
