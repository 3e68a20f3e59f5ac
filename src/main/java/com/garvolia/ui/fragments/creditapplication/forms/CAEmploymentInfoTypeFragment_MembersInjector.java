/*
 * Fills the three injected fields of CAEmploymentInfoTypeFragment from Dagger providers, one each
 * for shared preferences, the tracker and Mixpanel; instances are built only through create, since
 * the constructor is private.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAEmploymentInfoTypeFragment_MembersInjector implements MembersInjector<CAEmploymentInfoTypeFragment> {
    /**
     * Computed once when the class loads, from the JVM assertion setting; when assertions are
     * enabled, the constructor rejects null providers.
     */
    private static final boolean assertionsDisabled;
    private final Provider<MixpanelAPI> mixpanelProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;

    static {
        assertionsDisabled = !CAEmploymentInfoTypeFragment_MembersInjector.class.desiredAssertionStatus();
    }

    @Override
    public void injectMembers(CAEmploymentInfoTypeFragment instance) {
        // A null fragment fails with NullPointerException before any provider is queried;
        // otherwise each call asks every provider again through get.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((CAEmploymentInfoTypeFragment) instance).sharedPreferences = (SharedPreferences) this.sharedPreferencesProvider.get();
        ((CAEmploymentInfoTypeFragment) instance).tracker = (Tracker) this.trackerProvider.get();
        ((CAEmploymentInfoTypeFragment) instance).mixpanel = (MixpanelAPI) this.mixpanelProvider.get();
    }

    private CAEmploymentInfoTypeFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
        // Checks shared preferences, then tracker, then Mixpanel. With assertions enabled, the
        // first null one throws AssertionError; with them disabled, all three are stored as given.
        if (!assertionsDisabled && sharedPreferencesProvider == null) {
            throw new AssertionError();
        }
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        if (assertionsDisabled || trackerProvider != null) {
            this.trackerProvider = trackerProvider;
            if (assertionsDisabled || mixpanelProvider != null) {
                this.mixpanelProvider = mixpanelProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static CAEmploymentInfoTypeFragment_MembersInjector create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<MixpanelAPI> mixpanelProvider) {
        return new CAEmploymentInfoTypeFragment_MembersInjector(sharedPreferencesProvider, trackerProvider, mixpanelProvider);
    }
}
