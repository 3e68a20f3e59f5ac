/*
 * Fills the fragment's @Inject fields from six providers. create() builds the injector with a
 * provider for each field. injectMembers then calls get() on each provider once per call and
 * writes the results into the fragment. Whether repeated calls share objects depends on each
 * provider's scope. The fragment calls injection in onCreate, so the fields are set before the
 * presenter reads them.
 */
package com.garvolia.ui.fragments;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarMakesFragment_MembersInjector
    implements MembersInjector<CarMakesFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Car> carProvider;

  /**
   * The asserts check the providers only when assertions are enabled. Otherwise a null provider
   * shows up later as a NullPointerException in injectMembers.
   */
  private CarMakesFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<Car> carProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
  }

  /**
   * Takes the providers in the same order as the fields they fill.
   */
  public static CarMakesFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<MainThread> mainThreadProvider, 
      Provider<Executor> threadExecutorProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<MixpanelAPI> mixpanelProvider, 
      Provider<Car> carProvider) {
    return new CarMakesFragment_MembersInjector(sharedPreferencesProvider, mainThreadProvider, threadExecutorProvider, trackerProvider, mixpanelProvider, carProvider);
  }

  @Override
  public void injectMembers(CarMakesFragment instance) {
    // A null fragment fails at once with a clear message, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order. If a provider throws, the fields after it stay
    // unset.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
  }
}
