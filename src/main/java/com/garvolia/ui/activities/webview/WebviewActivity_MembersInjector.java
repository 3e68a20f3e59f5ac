/*
 * Fills the injected fields of a WebviewActivity from nine providers, covering both the fields
 * declared on AGBaseActivity and those of WebviewActivity itself. create wraps the private
 * constructor. injectMembers first hands some base-class providers to
 * AGBaseActivity_MembersInjector's static helpers or assigns base fields directly, then assigns
 * the subclass fields. Several providers feed more than one field, so the same kind of value is
 * written into both a base field and a subclass field.
 */
package com.garvolia.ui.activities.webview;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private WebviewActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider) {
    // The asserts run only when Java assertions are enabled; without them, a null provider is kept
    // and throws at its first get.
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
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static WebviewActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Car> carProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> executorProvider) {
    return new WebviewActivity_MembersInjector(
        sessionTrackingControllerProvider,
        calculatorValuesProvider,
        sharedPreferencesProvider,
        trackerProvider,
        carProvider,
        securePreferencesProvider,
        mixpanelProvider,
        mainThreadProvider,
        executorProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, and these static helpers receive the provider itself
    // rather than a value already taken from it.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // sharedPreferencesProvider.get is called twice, here and for sharedPreferences below, so the
    // two fields hold one object only if the provider returns the same one each time.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    ((AGBaseActivity) instance).car = carProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = executorProvider.get();
    // instance.car resolves against WebviewActivity's declared type, while the cast above targets
    // AGBaseActivity's car field; if WebviewActivity declares its own car, these are two separate
    // fields, each set by its own get call.
    instance.car = carProvider.get();
    // calculatorValues is filled again here, in addition to the base-class helper call above, with
    // a second get from the same provider.
    instance.calculatorValues = calculatorValuesProvider.get();
  }
}
