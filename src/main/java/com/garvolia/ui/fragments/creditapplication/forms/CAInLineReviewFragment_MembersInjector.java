/*
 * Dagger members injector that fills the review fragment's three injected fields. It holds one
 * provider per field, and injectMembers assigns each field the value returned by its provider's
 * get(). Instances come only from create(), because the constructor is private.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAInLineReviewFragment_MembersInjector implements MembersInjector<CAInLineReviewFragment> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;

    @Override
    public final void injectMembers(CAInLineReviewFragment instance) {
        // Rejects a null target with a NullPointerException before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.sharedPreferences = this.sharedPreferencesProvider.get();
            instance.tracker = this.trackerProvider.get();
            instance.mixpanel = this.mixpanelProvider.get();
        }
    }

    /**
     * The asserts run only when assertions are enabled; otherwise a null provider is stored and
     * fails with a NullPointerException when injectMembers calls get().
     */
    private CAInLineReviewFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static CAInLineReviewFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
        return new CAInLineReviewFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider);
    }
}
