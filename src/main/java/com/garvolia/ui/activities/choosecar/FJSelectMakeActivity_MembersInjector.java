/*
 * Builds the make screen's injector from eight providers; each injectMembers call fills the
 * base-activity fields first and then the screen's threading, preferences and analytics fields.
 * The screen builds ChooseCarMakePresenterImpl in onCreate from the executor, main thread and
 * preferences set here, so injection has to finish before that presenter is created.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FJSelectMakeActivity. The base-activity fields are set by AGBaseActivity_MembersInjector
 * or assigned directly; the shared preferences provider is read twice, once for the inherited
 * field and once for the activity's own.
 */
public final class FJSelectMakeActivity_MembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled for this class. The constructor's null checks run only
     * when it is false; otherwise a null provider is stored and fails with a NullPointerException
     * only when injectMembers calls get on it.
     */
    private static boolean assertionsDisabled = !FJSelectMakeActivity_MembersInjector.class.desiredAssertionStatus();
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    /**
     * A single provider serves both the inherited sharedPreferencesAgBase field and the screen's
     * own sharedPreferences field.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<Car> carProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<Executor> threadExecutorProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;

    private FJSelectMakeActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<MixpanelAPI> mixpanelProvider) {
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
        if (!assertionsDisabled && mainThreadProvider == null) {
            throw new AssertionError();
        }
        this.mainThreadProvider = mainThreadProvider;
        if (!assertionsDisabled && threadExecutorProvider == null) {
            throw new AssertionError();
        }
        this.threadExecutorProvider = threadExecutorProvider;
        if (!assertionsDisabled && mixpanelProvider == null) {
            throw new AssertionError();
        }
        this.mixpanelProvider = mixpanelProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        // The raw interface passes an Object: a wrong type fails here with a ClassCastException,
        // and a null casts fine and is caught by the next check.
        FJSelectMakeActivity instance = (FJSelectMakeActivity) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Session controller and calculator values are handed as providers to the base injector's
        // static helpers; the remaining fields are resolved with get right here.
        AGBaseActivity_MembersInjector.injectSessionTrackingController(instance, sessionTrackingControllerProvider);
        AGBaseActivity_MembersInjector.injectCalculatorValues(instance, calculatorValuesProvider);
        instance.sharedPreferencesAgBase = sharedPreferencesProvider.get();
        instance.tracker = trackerProvider.get();
        instance.car = carProvider.get();
        instance.mainThread = mainThreadProvider.get();
        instance.threadExecutor = threadExecutorProvider.get();
        // A second get on the same provider; whether this is the same object as
        // sharedPreferencesAgBase depends on how the binding is scoped.
        instance.sharedPreferences = sharedPreferencesProvider.get();
        instance.mixpanel = mixpanelProvider.get();
    }

    /**
     * The only way to build the injector, since the constructor is private; the eight providers go
     * through in the order of the constructor's parameters.
     */
    public static FJSelectMakeActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider, Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Tracker> trackerProvider, Provider<Car> carProvider, Provider<MainThread> mainThreadProvider, Provider<Executor> threadExecutorProvider, Provider<MixpanelAPI> mixpanelProvider) {
        return new FJSelectMakeActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider, trackerProvider, carProvider, mainThreadProvider, threadExecutorProvider, mixpanelProvider);
    }
}
