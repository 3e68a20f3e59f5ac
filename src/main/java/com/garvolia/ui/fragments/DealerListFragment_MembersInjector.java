/*
 * Sets the six @Inject fields of DealerListFragment from providers given to create, the only way
 * to build an injector. injectMembers calls each provider's get once per call and assigns the
 * result directly. The fields are package-private, so this class sits in the fragment's package to
 * reach them. Construction is checked only by assertions, so null providers are caught at
 * construction only when assertions are enabled; otherwise they fail at the first injection.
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

public final class DealerListFragment_MembersInjector implements MembersInjector<DealerListFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Executor> threadExecutorProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Car> carProvider;

  private DealerListFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider) {  
    // These checks run only with JVM assertions on; without them a null provider is stored and
    // throws later in injectMembers.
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

  @Override
  public void injectMembers(DealerListFragment instance) {
    // Fails fast with a clear message instead of a bare dereference on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's onCreate relies on all six fields being set before it builds its presenter.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.mainThread = mainThreadProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
  }

  public static DealerListFragment_MembersInjector create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> threadExecutorProvider,
      Provider<Tracker> trackerProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider) {  
      return new DealerListFragment_MembersInjector(sharedPreferencesProvider, mainThreadProvider, threadExecutorProvider, trackerProvider, mixpanelProvider, carProvider);
  }
}
