/*
 * Sets the fragment's four @Inject fields from providers. create builds the injector once, and
 * injectMembers then fills one fragment instance per call. Each call asks every provider afresh
 * with get(), so whether fragments share a Car or SharedPreferences instance depends on the
 * providers' scope.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewVehicleDetailsFragment_MembersInjector implements MembersInjector<CAReviewVehicleDetailsFragment> {
  private final Provider<Car> carProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  /**
   * These asserts run only when JVM assertions are enabled; otherwise a null provider surfaces
   * later as a NullPointerException in injectMembers.
   */
  private CAReviewVehicleDetailsFragment_MembersInjector(Provider<Car> carProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {
    assert carProvider != null;
    this.carProvider = carProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public void injectMembers(CAReviewVehicleDetailsFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.car = carProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
  }

  public static CAReviewVehicleDetailsFragment_MembersInjector create(Provider<Car> carProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider) {
    return new CAReviewVehicleDetailsFragment_MembersInjector(carProvider, sharedPreferencesProvider, mainThreadProvider, threadExecutorProvider);
  }
}
