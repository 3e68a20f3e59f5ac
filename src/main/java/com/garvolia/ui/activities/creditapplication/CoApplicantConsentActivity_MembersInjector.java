/*
 * Injects the Mixpanel instance into a CoApplicantConsentActivity from the provider given to
 * create. Each injectMembers call asks the provider once and throws on a null activity.
 */
package com.garvolia.ui.activities.creditapplication;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoApplicantConsentActivity_MembersInjector implements
        MembersInjector<CoApplicantConsentActivity> {
        private final Provider<MixpanelAPI> mixpanelProvider;

@Override public final void injectMembers(CoApplicantConsentActivity instance) {
        if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share one instance is decided by the provider.
        instance.mixpanel = mixpanelProvider.get();
        }

private CoApplicantConsentActivity_MembersInjector(Provider<MixpanelAPI> mixpanelProvider) {
        // This check is an assert, so it only runs when assertions are enabled.
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        }

public static CoApplicantConsentActivity_MembersInjector create(
        Provider<MixpanelAPI> mixpanelProvider) {
        return new CoApplicantConsentActivity_MembersInjector(mixpanelProvider);
        }
        }
