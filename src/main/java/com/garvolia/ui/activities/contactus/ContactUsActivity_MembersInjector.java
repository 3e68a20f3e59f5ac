/*
 * Builds an injector through create, holding one provider per injected field, and fills a
 * ContactUsActivity when injectMembers is called. Each call asks every provider for a value and
 * writes it into the instance: the two session and calculator fields go through
 * AGBaseActivity_MembersInjector's static helpers, and the other four fields are assigned
 * directly.
 */
package com.garvolia.ui.activities.contactus;

import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.garvolia.controllers.SessionTrackingController;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ContactUsActivity's injected fields: the AGBaseActivity ones (session tracking and
 * calculator values through AGBaseActivity_MembersInjector, whose fields this package cannot
 * reach) and its own mixpanel.
 */
public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two activities share an
   * object depends on the provider, not on this class.
   */
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Private, so instances come only from create.
   */
  private ContactUsActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // surfaces later as a NullPointerException at get() in injectMembers.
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

  public static ContactUsActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new ContactUsActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        mixpanelProvider);
  }

  @Override
  public void injectMembers(ContactUsActivity instance) {
    // A null instance is rejected before any field is written, so injection never stops halfway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers are given the providers themselves, not values, and do the get() inside
    // AGBaseActivity_MembersInjector.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // These base fields are written directly, so they must stay visible from this package.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.car = carProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }
}
