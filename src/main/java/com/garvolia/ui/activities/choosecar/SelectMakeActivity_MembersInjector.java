/*
 * Dagger member injector that fills the activity's @Inject fields from eight providers, one per
 * dependency type. create stores the providers, and injectMembers assigns each field in turn from
 * a separate get() call when the activity asks its component to inject it.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMakeActivity_MembersInjector implements MembersInjector<SelectMakeActivity> {  
  private final Provider<SharedPreferences> sharedPreferencesProvider;  
  private final Provider<MainThread> mainThreadProvider;  
  private final Provider<Executor> executorProvider;  
  private final Provider<SessionTrackingController> sessionTrackingControllerProvider;  
  private final Provider<Tracker> trackerProvider;  
  private final Provider<MixpanelAPI> mixpanelProvider;  
  private final Provider<Car> carProvider;  
  private final Provider<CalculatorValues> calculatorValuesProvider;   
  @Override
  public void injectMembers(SelectMakeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.sharedPreferences = sharedPreferencesProvider.get();  
    instance.mainThread = mainThreadProvider.get();  
    // executor and threadExecutor are both filled from executorProvider, each with its own get()
    // call. Whether they end up holding one object or two depends on how that provider is scoped.
    instance.threadExecutor = executorProvider.get();  
    instance.sessionTrackingController = sessionTrackingControllerProvider.get();  
    instance.tracker = trackerProvider.get();  
    instance.mixpanel = mixpanelProvider.get();  
    instance.car = carProvider.get();  
    instance.calculatorValues = calculatorValuesProvider.get();  
    instance.executor = executorProvider.get(); 
  }  
  
  /**
   * The asserts check for null providers only when assertions are enabled; otherwise a null
   * provider shows up later as a NullPointerException in injectMembers.
   */
  private SelectMakeActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,      Provider<MainThread> mainThreadProvider,      Provider<Executor> executorProvider,      Provider<SessionTrackingController> sessionTrackingControllerProvider,      Provider<Tracker> trackerProvider,      Provider<MixpanelAPI> mixpanelProvider,      Provider<Car> carProvider,      Provider<CalculatorValues> calculatorValuesProvider) {  
    assert sharedPreferencesProvider != null;    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    assert mainThreadProvider != null;    this.mainThreadProvider = mainThreadProvider;  
    assert executorProvider != null;    this.executorProvider = executorProvider;  
    assert sessionTrackingControllerProvider != null;    this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;  
    assert trackerProvider != null;    this.trackerProvider = trackerProvider;  
    assert mixpanelProvider != null;    this.mixpanelProvider = mixpanelProvider;  
    assert carProvider != null;    this.carProvider = carProvider;  
    assert calculatorValuesProvider != null;    this.calculatorValuesProvider = calculatorValuesProvider;  
  }  
  
  /**
   * Static factory and the only way to build the injector, because the constructor is private.
   */
  public static SelectMakeActivity_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider,      Provider<MainThread> mainThreadProvider,      Provider<Executor> executorProvider,      Provider<SessionTrackingController> sessionTrackingControllerProvider,      Provider<Tracker> trackerProvider,      Provider<MixpanelAPI> mixpanelProvider,      Provider<Car> carProvider,      Provider<CalculatorValues> calculatorValuesProvider) {    return new SelectMakeActivity_MembersInjector(        sharedPreferencesProvider,        mainThreadProvider,        executorProvider,        sessionTrackingControllerProvider,        trackerProvider,        mixpanelProvider,        carProvider,        calculatorValuesProvider);  } 
}
