/*
 * Fills the dependency fields of a SelectModelActivity from a fixed set of Dagger providers. An
 * instance is built through create, which passes the providers to the private constructor, and the
 * constructor null-checks each one in parameter order when assertions are enabled. injectMembers
 * runs once per activity: it fills the base class fields first through
 * AGBaseActivity_MembersInjector, then the subclass fields. Every field is filled by its own
 * Provider.get call, so whether two fields share an instance depends on how the binding is scoped.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.garvolia.ui.util.CalculatorUtility;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectModelActivity_MembersInjector
        implements MembersInjector<SelectModelActivity> {
    /**
     * Set once in the static block from the class's assertion status. With assertions off, null
     * providers are stored and only fail later in injectMembers with a NullPointerException.
     */
    private static boolean $assertionsDisabled;

    /**
     * Used only for the base class's session tracking field.
     */
    private final Provider<SessionTrackingController> sessionTrackingProvider;

    @Override
    public final void injectMembers(SelectModelActivity instance) {
        // A null target fails at once instead of partway through assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base class members are filled first, so the subclass assignments below never see an
            // uninitialized parent.
            AGBaseActivity_MembersInjector.injectSessionTrackingController(instance,
                    this.sessionTrackingProvider);
            AGBaseActivity_MembersInjector.injectCalculatorValues(instance, this.calculatorValuesProvider);
            // Shared preferences are fetched twice, once for this base field and once at the
            // subclass field below, through separate get calls.
            instance.sharedPreferencesAgBase = this.sharedPreferencesProvider.get();
            ((AGBaseActivity) instance).tracker = this.trackerProvider.get();
            // Supplies the car whose finance details selectModel resets.
            instance.car = this.carProvider.get();
            instance.sharedPreferences = this.sharedPreferencesProvider.get();
            instance.mainThread = this.mainThreadProvider.get();
            instance.threadExecutor = this.threadExecutorProvider.get();
            instance.tracker = this.trackerProvider.get();
            instance.mixpanel = this.mixpanelProvider.get();
            instance.calculatorValues = this.calculatorValuesProvider.get();
            instance.calculatorUtility = this.calculatorUtilityProvider.get();
        }
    }

    private final Provider<CalculatorValues> calculatorValuesProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<Car> carProvider;

    private final Provider<MainThread> mainThreadProvider;

    private final Provider<Executor> threadExecutorProvider;

    private final Provider<MixpanelAPI> mixpanelProvider;

    private final Provider<CalculatorUtility> calculatorUtilityProvider;

    /**
     * Private, so instances come only from create.
     */
    private SelectModelActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingProvider,
                                        Provider<CalculatorValues> calculatorValuesProvider,
                                        Provider<SharedPreferences> sharedPreferencesProvider,
                                        Provider<Tracker> trackerProvider,
                                        Provider<Car> carProvider,
                                        Provider<MainThread> mainThreadProvider,
                                        Provider<Executor> threadExecutorProvider,
                                        Provider<MixpanelAPI> mixpanelProvider,
                                        Provider<CalculatorUtility> calculatorUtilityProvider) {
        // Each check gates the next assignment, so the first null provider stops construction and
        // later fields stay unset.
        if (!$assertionsDisabled && sessionTrackingProvider == null) {
            throw new AssertionError();
        } else {
            this.sessionTrackingProvider = sessionTrackingProvider;
            if (!$assertionsDisabled &&
                    calculatorValuesProvider == null) {
                throw new AssertionError();
            } else {
                this.calculatorValuesProvider = calculatorValuesProvider;
                if (!$assertionsDisabled &&
                        sharedPreferencesProvider == null) {
                    throw new AssertionError();
                } else {
                    this.sharedPreferencesProvider = sharedPreferencesProvider;
                    if (!$assertionsDisabled && trackerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.trackerProvider = trackerProvider;
                        if (!$assertionsDisabled && carProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.carProvider = carProvider;
                            if (!$assertionsDisabled &&
                                    mainThreadProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.mainThreadProvider = mainThreadProvider;
                                if (!$assertionsDisabled &&
                                        threadExecutorProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.threadExecutorProvider = threadExecutorProvider;
                                    if (!$assertionsDisabled &&
                                            mixpanelProvider == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.mixpanelProvider = mixpanelProvider;
                                        if (!$assertionsDisabled &&
                                                calculatorUtilityProvider == null) {
                                            throw new AssertionError();
                                        } else {
                                            this.calculatorUtilityProvider =
                                                    calculatorUtilityProvider;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        // Runs once at class load, before any constructor can read the flag.
        $assertionsDisabled = !SelectModelActivity_MembersInjector.class
                .desiredAssertionStatus();
    }

    /**
     * Takes raw Provider types and forwards them unchecked. A provider of the wrong type only
     * fails with a ClassCastException when injectMembers assigns its value.
     */
    public static SelectModelActivity_MembersInjector create(
            Provider sessionTrackingProvider,
            Provider calculatorValuesProvider,
            Provider sharedPreferencesProvider,
            Provider trackerProvider,
            Provider carProvider,
            Provider mainThreadProvider,
            Provider threadExecutorProvider,
            Provider mixpanelProvider,
            Provider calculatorUtilityProvider) {
        return new SelectModelActivity_MembersInjector(sessionTrackingProvider,
                calculatorValuesProvider,
                sharedPreferencesProvider,
                trackerProvider,
                carProvider,
                mainThreadProvider,
                threadExecutorProvider,
                mixpanelProvider,
                calculatorUtilityProvider);
    }
}
