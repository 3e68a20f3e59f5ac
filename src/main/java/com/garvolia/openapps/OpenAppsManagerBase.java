/*
 * Chooses the draft manager: a shared OpenAppsManager when the remote feature flag read through
 * FirebaseConfig is on, otherwise a shared DummyOpenAppsManager that does nothing. Each is created
 * on first need and then reused through the static fields.
 */
package com.garvolia.openapps;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.garvolia.config.FirebaseConfig;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.securepreferences.SecurePreferences;

public class OpenAppsManagerBase {
  private final String tag = OpenAppsManagerBase.class.getSimpleName();

  private static OpenAppsManager manager = null;
  private static DummyOpenAppsManager dummyManager = null;

  public OpenAppsManagerBase() {
  }

  public static CreditAppDraftManager getManager(FragmentActivity activity,
      CreditApplicationRepository repository, JavaThreadExecutor executor, MainThread mainThread,
      SecurePreferences securePreferences, SharedPreferences sharedPreferences, Car car,
      FirebaseRemoteConfig remoteConfig) {
    // The flag is checked on every call, so the result can switch between the two instances. Once
    // an instance exists, dependencies passed in later calls are ignored.
    if (FirebaseConfig.isRemoteFeatureEnabled(activity, remoteConfig)) {
      if (manager == null) {
        manager = new OpenAppsManager(repository, executor, mainThread, securePreferences,
            sharedPreferences, car);
      }
      return manager;
    }
    if (dummyManager == null) {
      dummyManager = new DummyOpenAppsManager();
    }
    return dummyManager;
  }
}
