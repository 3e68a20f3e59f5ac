/*
 * Dagger members injector for the sort activity. It fills the fields inherited from the base
 * activity plus the activity's own analytics client. It holds one provider per dependency, is
 * built through the static create factory, and asks each provider for a value on every
 * injectMembers call. Session tracker and calculator values go through the base activity's
 * injector helpers, while shared preferences, tracker, car and Mixpanel are assigned directly.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventorySortActivity_MembersInjector implements MembersInjector<InventorySortActivity> {
  private final Provider<SessionTrackingController> sessionTrackingProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * The asserts run only when Java assertions are enabled.
   */
  private InventorySortActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {  
    assert sessionTrackingProvider != null;
    this.sessionTrackingProvider = sessionTrackingProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(InventorySortActivity instance) {  
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These base helpers receive the provider objects themselves, not fetched values.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    // mixpanel is the one field declared in InventorySortActivity itself; the ones above come from
    // its superclass.
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * The only way to build an instance, since the constructor is private.
   */
  public static InventorySortActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {  
      return new InventorySortActivity_MembersInjector(sessionTrackingProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mixpanelProvider);
  }
}
