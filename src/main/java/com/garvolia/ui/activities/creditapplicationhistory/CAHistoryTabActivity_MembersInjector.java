/*
 * Fills the injected fields of a CAHistoryTabActivity from six providers: the five also used for
 * CAHistoryDetailsActivity, plus the Mixpanel client. injectMembers writes the base-class fields
 * first, then the subclass's sharedPreferences and mixpanel. Both SharedPreferences fields come
 * from one provider through two separate get calls. The mixpanel field has to be set before any
 * tab selection reaches the AGAnalytics calls that use it.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAHistoryTabActivity_MembersInjector implements MembersInjector<CAHistoryTabActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  /**
   * Supplies only the mixpanel field, which the tab-selection listener passes to AGAnalytics.
   */
  private final Provider<MixpanelAPI> mixpanelProvider;

  private CAHistoryTabActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {  
    // These checks run only with JVM assertions enabled. Otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert sessionTrackingControllerProvider != null;
    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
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

  /**
   * The private constructor leaves this factory as the only way to build an injector.
   */
  public static CAHistoryTabActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {  
      return new CAHistoryTabActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mixpanelProvider);
  }

  @Override
  public final void injectMembers(CAHistoryTabActivity instance) {
    // A null activity is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through helper methods. The remaining fields are assigned
    // directly, so they must be reachable from this package.
    com.garvolia.ui.activities.AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    com.garvolia.ui.activities.AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    // This is a second get on the provider already used for sharedPreferencesAgBase. Whether both
    // fields share one instance depends on the provider's scope.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    // Every later tab-selection event reports to the instance fetched here.
    instance.mixpanel = mixpanelProvider.get();
  }
}
