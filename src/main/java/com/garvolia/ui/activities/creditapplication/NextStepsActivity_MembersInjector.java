/*
 * Fills the injected fields of a NextStepsActivity from six providers. create is the public
 * factory and hands its arguments to the private constructor, which rejects any null provider when
 * assertions are enabled. injectMembers sets the session tracking controller and calculator values
 * through the base activity's injector, then sets the other four fields directly. It calls get on
 * a provider for each field it sets, so whether instances are shared is decided by the providers.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextStepsActivity_MembersInjector implements MembersInjector {
    /**
     * True when this class was loaded without assertions enabled, in which case the constructor
     * skips its null checks.
     */
    private static boolean assertionsDisabled;
    private final Provider<Car> carProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;

    /**
     * The parameter order here and in the constructor differs from the field declaration order, so
     * callers must pass providers in exactly this order.
     */
    public static NextStepsActivity_MembersInjector create(Provider sessionTrackingController, Provider calculatorValues, Provider sharedPreferences, Provider tracker, Provider car, Provider mixpanel) {
        return new NextStepsActivity_MembersInjector(sessionTrackingController, calculatorValues, sharedPreferences, tracker, car, mixpanel);
    }

    @Override
    public final void injectMembers(Object instance) {
        // Rejects a null target before any cast is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These two base-class fields are set by AGBaseActivity_MembersInjector helpers that
        // receive the provider itself rather than a fetched value.
        AGBaseActivity_MembersInjector.injectSessionTrackingController((NextStepsActivity) instance, this.sessionTrackingControllerProvider);
        AGBaseActivity_MembersInjector.injectCalculatorValues((NextStepsActivity) instance, this.calculatorValuesProvider);
        ((NextStepsActivity) instance).sharedPreferencesAgBase = (SharedPreferences) this.sharedPreferencesProvider.get();
        ((NextStepsActivity) instance).tracker = (Tracker) this.trackerProvider.get();
        ((NextStepsActivity) instance).car = (Car) this.carProvider.get();
        ((NextStepsActivity) instance).mixpanel = (MixpanelAPI) this.mixpanelProvider.get();
    }

    private NextStepsActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {
        if (!assertionsDisabled) {
            if (sessionTrackingControllerProvider == null) {
                throw new AssertionError();
            }
        }
        this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
        if (!assertionsDisabled) {
            if (calculatorValuesProvider == null) {
                throw new AssertionError();
            }
        }
        this.calculatorValuesProvider = calculatorValuesProvider;
        if (!assertionsDisabled) {
            if (sharedPreferencesProvider == null) {
                throw new AssertionError();
            }
        }
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        if (!assertionsDisabled) {
            if (trackerProvider == null) {
                throw new AssertionError();
            }
        }
        this.trackerProvider = trackerProvider;
        if (!assertionsDisabled) {
            if (carProvider == null) {
                throw new AssertionError();
            }
        }
        this.carProvider = carProvider;
        // The same null check as for the other providers, written as one condition.
        if (assertionsDisabled || mixpanelProvider != null) {
            this.mixpanelProvider = mixpanelProvider;
        } else {
            throw new AssertionError();
        }
    }

    static {
        // Leaves the flag at its default of false when assertions are desired for this class, and
        // sets it to true otherwise.
        assertionsDisabled = !NextStepsActivity_MembersInjector.class.desiredAssertionStatus() ? true : assertionsDisabled;
    }
}
