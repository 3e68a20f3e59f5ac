/*
 * Dagger members injector that fills the SharedPreferences and MixpanelAPI fields of a
 * SelectRadiusListFragment from two providers. create only wraps the providers. Each injectMembers
 * call pulls one value from each provider and writes it into the given fragment.
 */
package com.garvolia.ui.fragments.choosecar;

import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRadiusListFragment_MembersInjector implements MembersInjector<SelectRadiusListFragment> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * These null checks run only when Java assertions are enabled.
   */
  private SelectRadiusListFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<MixpanelAPI> mixpanelProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static SelectRadiusListFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new SelectRadiusListFragment_MembersInjector(sharedPreferencesProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(SelectRadiusListFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
