/*
 * Dagger members injector that fills the more-info activity's session tracker from a provider each
 * time injectMembers runs. Instances come only from the static create factory.
 */
package com.garvolia.ui.activities.choosecar;

import com.garvolia.controllers.SessionTrackingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryMoreInfoActivity_MembersInjector implements MembersInjector<InventoryMoreInfoActivity> {
  private final Provider<SessionTrackingController> sessionTrackingProvider;

  private InventoryMoreInfoActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingProvider) {  
    // Checked only when Java assertions are enabled.
    assert sessionTrackingProvider != null;
    this.sessionTrackingProvider = sessionTrackingProvider;
  }

  @Override
  public void injectMembers(InventoryMoreInfoActivity instance) {  
    // Rejects a null target with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionTrackingController = sessionTrackingProvider.get();
  }

  public static InventoryMoreInfoActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingProvider) {  
      return new InventoryMoreInfoActivity_MembersInjector(sessionTrackingProvider);
  }
}
