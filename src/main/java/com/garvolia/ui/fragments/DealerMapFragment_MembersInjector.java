/*
 * Fills the six injected fields of a DealerMapFragment from six providers. create is the only way
 * to build one, since the constructor is private; the constructor stores the providers, and each
 * later injectMembers call copies one value from each provider into the given fragment. The class
 * uses the raw MembersInjector type, so its argument is cast to DealerMapFragment and the raw
 * providers passed to create are type-checked only when their values are assigned.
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

public final class DealerMapFragment_MembersInjector implements MembersInjector {
    /**
     * True when assertions are off for this class, in which case the constructor skips its null
     * checks.
     */
    private static boolean assertionsDisabled;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;
    private final Provider<Car> carProvider;

    @Override
    public final void injectMembers(Object instance) {
        // An argument that is not a DealerMapFragment fails here with ClassCastException, before
        // the null check.
        DealerMapFragment fragment = (DealerMapFragment)instance;
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field takes a fresh get() from its provider, so whether fragments share an
            // object depends on that provider.
            fragment.sharedPreferences = this.sharedPreferencesProvider.get();
            fragment.mainThread = this.mainThreadProvider.get();
            fragment.threadExecutor = this.executorProvider.get();
            fragment.tracker = this.trackerProvider.get();
            fragment.mixpanel = this.mixpanelProvider.get();
            fragment.car = this.carProvider.get();
        }
    }

    static {
        assertionsDisabled = !DealerMapFragment_MembersInjector.class.desiredAssertionStatus();
    }

    /**
     * Parameters run shared preferences, main thread, executor, tracker, mixpanel, car. With
     * assertions on, the first null provider throws AssertionError; with them off, nulls are
     * stored and fail only in injectMembers.
     */
    private DealerMapFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> executorProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<Car> carProvider) {
        if(!assertionsDisabled && sharedPreferencesProvider == null) {
            throw new AssertionError();
        } else {
            this.sharedPreferencesProvider = sharedPreferencesProvider;
            if(!assertionsDisabled && mainThreadProvider == null) {
                throw new AssertionError();
            } else {
                this.mainThreadProvider = mainThreadProvider;
                if(!assertionsDisabled && executorProvider == null) {
                    throw new AssertionError();
                } else {
                    this.executorProvider = executorProvider;
                    if(!assertionsDisabled && trackerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.trackerProvider = trackerProvider;
                        if(!assertionsDisabled && mixpanelProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.mixpanelProvider = mixpanelProvider;
                            if(!assertionsDisabled && carProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.carProvider = carProvider;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Providers must be passed in the constructor's order; one of the wrong type is not caught
     * here and fails with ClassCastException when injectMembers assigns its value.
     */
    public static DealerMapFragment_MembersInjector create(Provider sharedPreferencesProvider, Provider mainThreadProvider, Provider executorProvider, Provider trackerProvider, Provider mixpanelProvider, Provider carProvider) {
        return new DealerMapFragment_MembersInjector(sharedPreferencesProvider, mainThreadProvider, executorProvider, trackerProvider, mixpanelProvider, carProvider);
    }
}
