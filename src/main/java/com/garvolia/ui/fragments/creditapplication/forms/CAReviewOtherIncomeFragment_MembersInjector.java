/*
 * Injects the MixpanelAPI instance into CAReviewOtherIncomeFragment for Dagger. create wraps a
 * Provider, and injectMembers pulls a value from it on each call and assigns the fragment's
 * mixpanel field, rejecting a null target with NullPointerException.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewOtherIncomeFragment_MembersInjector implements MembersInjector<CAReviewOtherIncomeFragment> {
    private final Provider<MixpanelAPI> mixpanelProvider;

    @Override
    public void injectMembers(CAReviewOtherIncomeFragment cAReviewOtherIncomeFragment) {
        if (cAReviewOtherIncomeFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        cAReviewOtherIncomeFragment.mixpanel = this.mixpanelProvider.get();
    }

    private CAReviewOtherIncomeFragment_MembersInjector(Provider<MixpanelAPI> provider) {
        // The null check on the provider runs only when Java assertions are enabled; otherwise a
        // null provider surfaces later as a failure in injectMembers.
        assert provider != null;
        this.mixpanelProvider = provider;
    }

    public static CAReviewOtherIncomeFragment_MembersInjector create(Provider<MixpanelAPI> provider) {
        return new CAReviewOtherIncomeFragment_MembersInjector(provider);
    }
}
