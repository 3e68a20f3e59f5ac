/*
 * Fills the injectable fields of the confirm-details activity from fourteen providers handed in at
 * construction. The private constructor stores each provider, and create is the only way to reach
 * it. injectMembers first fills the fields declared on AGBaseActivity, through that class's
 * injector helpers and through casts. It then assigns the activity's own fields. Several providers
 * are read more than once, so the base-level and activity-level fields each receive a separate get
 * result.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.garvolia.ui.util.CalculatorUtility;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmDetailsActivity_MembersInjector implements MembersInjector<ConfirmDetailsActivity> {
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

  private final Provider<CalculatorValues> calculatorValuesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Car> carProvider;

  private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;

  private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * Kept apart from carProvider even though both supply a Car, so that defaultCar and car can come
   * from different bindings.
   */
  private final Provider<Car> defaultCarProvider;

  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  /**
   * Private so that instances come only from create; the parameter order must match the argument
   * list in create.
   */
  private ConfirmDetailsActivity_MembersInjector(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, 
      Provider<CalculatorValues> calculatorValuesProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<Car> carProvider, 
      Provider<JavaThreadExecutor> javaThreadExecutorProvider, 
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider, 
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, 
      Provider<SecurePreferences> securePreferencesProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<Car> defaultCarProvider, 
      Provider<CalculatorUtility> calculatorUtilityProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails with a NullPointerException at its first get in
    // injectMembers.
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
    assert javaThreadExecutorProvider != null;
    this.javaThreadExecutorProvider = javaThreadExecutorProvider;  
    assert creditApplicationRepositoryProvider != null;
    this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;  
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;  
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;  
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;  
    assert defaultCarProvider != null;
    this.defaultCarProvider = defaultCarProvider;  
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;  
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;  
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Static factory that passes the fourteen providers through in the same order; swapping two
   * providers of the same type, such as the two Car providers, would compile and inject the wrong
   * values.
   */
  public static ConfirmDetailsActivity_MembersInjector create(
      Provider<SessionTrackingController> sessionTrackingControllerProvider, 
      Provider<CalculatorValues> calculatorValuesProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<Car> carProvider, 
      Provider<JavaThreadExecutor> javaThreadExecutorProvider, 
      Provider<CreditApplicationRepository> creditApplicationRepositoryProvider, 
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, 
      Provider<SecurePreferences> securePreferencesProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<Car> defaultCarProvider, 
      Provider<CalculatorUtility> calculatorUtilityProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider) {  
    return new ConfirmDetailsActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, javaThreadExecutorProvider, creditApplicationRepositoryProvider, firebaseRemoteConfigProvider, securePreferencesProvider, mixpanelProvider, defaultCarProvider, calculatorUtilityProvider, mainThreadProvider, threadExecutorProvider);
  }

  @Override
  public void injectMembers(ConfirmDetailsActivity instance) {
    // Injection is refused for a null activity, with an explicit message, before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base-class helpers receive the providers themselves, not values, so those helpers
    // decide when get is called.
    AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
    AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
    // The next two casts make the assignments land on the tracker and car fields as declared on
    // AGBaseActivity, because Java resolves a field through the reference's static type. The later
    // instance.tracker and instance.car writes reach a separate field only if the activity
    // declares its own field of that name. sharedPreferencesProvider is read here and again below,
    // and whether both fields hold one object depends on how that provider is scoped.
    instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
    ((AGBaseActivity) instance).tracker = trackerProvider.get();
    ((AGBaseActivity) instance).car = carProvider.get();
    // From here on, the fields are resolved on ConfirmDetailsActivity itself, and each provider is
    // read in turn.
    instance.javaThreadExecutor = javaThreadExecutorProvider.get();
    instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.securePreferences = securePreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
    instance.defaultCar = defaultCarProvider.get();
    // calculatorValuesProvider was already handed to injectCalculatorValues above, so it is read
    // again here for this field.
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.calculatorUtility = calculatorUtilityProvider.get();
    instance.mainThread = mainThreadProvider.get();
    // threadExecutor is typed as Executor and comes from its own provider, separate from the
    // JavaThreadExecutor assigned above.
    instance.threadExecutor = threadExecutorProvider.get();
  }
}
