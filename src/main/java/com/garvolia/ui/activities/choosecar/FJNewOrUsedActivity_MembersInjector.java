/*
 * Holds one provider per injected field of the new-or-used screen; each injectMembers call pulls a
 * value from every provider and stores it on the activity. The constructor is private, so create
 * is the only way to build it. Base-activity fields are filled before mixpanel, the one field the
 * screen adds.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FJNewOrUsedActivity. The base-activity fields are set by AGBaseActivity_MembersInjector or
 * assigned directly, and mixpanel is the field this class adds.
 */
public final class FJNewOrUsedActivity_MembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled for this class. The constructor's null checks run only
     * when it is false, so without assertions a null provider is stored and fails with a
     * NullPointerException only when injectMembers calls get on it.
     */
    private static boolean assertionsDisabled = !FJNewOrUsedActivity_MembersInjector.class.desiredAssertionStatus();
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<Car> carProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;

    private FJNewOrUsedActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {
        if (!assertionsDisabled && sessionTrackingControllerProvider == null) {
            throw new AssertionError();
        }
        this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
        if (!assertionsDisabled && calculatorValuesProvider == null) {
            throw new AssertionError();
        }
        this.calculatorValuesProvider = calculatorValuesProvider;
        if (!assertionsDisabled && sharedPreferencesProvider == null) {
            throw new AssertionError();
        }
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        if (!assertionsDisabled && trackerProvider == null) {
            throw new AssertionError();
        }
        this.trackerProvider = trackerProvider;
        if (!assertionsDisabled && carProvider == null) {
            throw new AssertionError();
        }
        this.carProvider = carProvider;
        if (!assertionsDisabled && mixpanelProvider == null) {
            throw new AssertionError();
        }
        this.mixpanelProvider = mixpanelProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        // The raw interface hands over an Object: anything but FJNewOrUsedActivity fails here with
        // a ClassCastException, while a null casts fine and is caught by the next check.
        FJNewOrUsedActivity instance = (FJNewOrUsedActivity) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These two base fields are passed as providers to the base injector's static helpers
        // rather than resolved here.
        AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
        AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
        instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
        instance.tracker = trackerProvider.get();
        instance.car = carProvider.get();
        instance.mixpanel = mixpanelProvider.get();
    }

    /**
     * Forwards the six providers unchanged in constructor order; each must be non-null unless
     * assertions are off.
     */
    public static FJNewOrUsedActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MixpanelAPI> mixpanelProvider) {
        return new FJNewOrUsedActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mixpanelProvider);
    }
}
