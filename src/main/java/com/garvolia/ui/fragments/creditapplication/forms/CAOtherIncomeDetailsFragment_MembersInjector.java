/*
 * Fills the three injected fields of CAOtherIncomeDetailsFragment from Dagger providers. create
 * builds the injector from untyped providers. injectMembers then sets sharedPreferences, tracker
 * and mixpanel on the given fragment, with one get() call on each provider.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAOtherIncomeDetailsFragment_MembersInjector implements MembersInjector<CAOtherIncomeDetailsFragment> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<MixpanelAPI> mixpanelProvider;

    private CAOtherIncomeDetailsFragment_MembersInjector(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Tracker> trackerProvider,
            Provider<MixpanelAPI> mixpanelProvider) {
        // The asserts reject null providers only when Java assertions are enabled; otherwise a
        // null provider fails later, inside injectMembers.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    @Override
    public void injectMembers(CAOtherIncomeDetailsFragment instance) {
        // A null fragment throws NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sharedPreferences = sharedPreferencesProvider.get();
        instance.tracker = trackerProvider.get();
        instance.mixpanel = mixpanelProvider.get();
    }

    public static CAOtherIncomeDetailsFragment_MembersInjector create(
            Provider sharedPreferencesProvider,
            Provider trackerProvider,
            Provider mixpanelProvider) {
        return new CAOtherIncomeDetailsFragment_MembersInjector(
                sharedPreferencesProvider, trackerProvider, mixpanelProvider);
    }
}
