/*
 * Fills the SharedPreferences, analytics Tracker and Mixpanel fields of a
 * CAResidenceInfoAddressFragment from three Dagger providers. create builds the injector once from
 * the providers, and each injectMembers call then asks every provider for a value and assigns it
 * to the fragment's package-visible fields.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAResidenceInfoAddressFragment_MembersInjector
  implements MembersInjector
{
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Tracker> trackerProvider;
  
  /**
   * The asserts only check for null providers when assertions are enabled at runtime.
   */
  private CAResidenceInfoAddressFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider)
  {
    assert (sharedPreferencesProvider != null);
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert (trackerProvider != null);
    this.trackerProvider = trackerProvider;
    assert (mixpanelProvider != null);
    this.mixpanelProvider = mixpanelProvider;
  }
  
  public static CAResidenceInfoAddressFragment_MembersInjector create(Provider sharedPreferencesProvider, Provider trackerProvider, Provider mixpanelProvider)
  {
    return new CAResidenceInfoAddressFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider);
  }
  
  @Override
  public final void injectMembers(Object instance)
  {
    // The cast comes before the null check, so an instance of another type throws
    // ClassCastException, while null passes the cast and is rejected below.
    CAResidenceInfoAddressFragment fragment = (CAResidenceInfoAddressFragment)instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call returns whatever its Dagger binding supplies, new or shared, and the three
    // fields are always set in this order.
    fragment.sharedPreferences = this.sharedPreferencesProvider.get();
    fragment.tracker = this.trackerProvider.get();
    fragment.mixpanel = this.mixpanelProvider.get();
  }
}
