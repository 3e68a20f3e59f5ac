/*
 * Fills a CAReviewFragment's injected fields from eight Dagger Provider objects. create stores the
 * providers once. Each injectMembers call then pulls one value from every provider and writes it
 * straight into the matching field of the given fragment, in a fixed order. Whether repeated calls
 * hand out shared or fresh objects depends only on the providers passed to create.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.garvolia.ui.util.CalculatorUtility;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewFragment_MembersInjector implements MembersInjector<CAReviewFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<Car> carProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<Executor> threadExecutorProvider;
  private final Provider<CalculatorValues> calculatorValuesProvider;
  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  /**
   * The constructor is private, so instances come only from create. The asserts reject a null
   * provider only when Java assertions are enabled. Otherwise the null is stored, and the first
   * injectMembers call fails on it.
   */
  private CAReviewFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<CalculatorUtility> calculatorUtilityProvider) {  
       assert sharedPreferencesProvider != null;
       this.sharedPreferencesProvider = sharedPreferencesProvider;
       assert trackerProvider != null;
       this.trackerProvider = trackerProvider;
       assert mixpanelProvider != null;
       this.mixpanelProvider = mixpanelProvider;
       assert carProvider != null;
       this.carProvider = carProvider;
       assert mainThreadProvider != null;
       this.mainThreadProvider = mainThreadProvider;
       assert threadExecutorProvider != null;
       this.threadExecutorProvider = threadExecutorProvider;
       assert calculatorValuesProvider != null;
       this.calculatorValuesProvider = calculatorValuesProvider;
       assert calculatorUtilityProvider != null;
       this.calculatorUtilityProvider = calculatorUtilityProvider;
  }

  public static CAReviewFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<CalculatorUtility> calculatorUtilityProvider) {  
      return new CAReviewFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider, carProvider, mainThreadProvider, threadExecutorProvider, calculatorValuesProvider, calculatorUtilityProvider);
  }

  @Override
  public final void injectMembers(CAReviewFragment instance) {  
    // Fails before any field is touched, so a null instance never receives partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which needs them to be visible to this class in the same
    // package. If a provider throws partway, the earlier fields are already set and the later ones
    // keep their previous values.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.calculatorUtility = calculatorUtilityProvider.get();
  }

}
