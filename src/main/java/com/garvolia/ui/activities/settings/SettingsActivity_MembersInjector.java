/*
 * Fills SettingsActivity's injected fields from providers. create takes one Provider per field and
 * keeps them, and each injectMembers call asks every provider for a value and assigns it straight
 * onto the activity's package-visible fields. Nothing is cached here, so whether a repeat
 * injection gets the same objects depends entirely on each provider. The two Car providers share a
 * type, so their order in create (car first, then defaultCar) is the only thing that keeps the
 * named default out of the plain car field.
 */
package com.garvolia.ui.activities.settings;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Car> carProvider;
    private final Provider<Car> defaultCarProvider;
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;
    private final Provider<CalculatorValues> calculatorValuesProvider;
    private final Provider<MixpanelAPI> mixpanelProvider;
    private final Provider<SecurePreferences> securePreferencesProvider;
    private final Provider<CreditApplicationRepository> creditApplicationRepositoryProvider;
    private final Provider<JavaThreadExecutor> javaThreadExecutorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    /**
     * Private, so instances come only from create, which forwards its arguments in the same order.
     */
    private SettingsActivity_MembersInjector(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Car> carProvider,
            Provider<Car> defaultCarProvider,
            Provider<SessionTrackingController> sessionTrackingControllerProvider,
            Provider<CalculatorValues> calculatorValuesProvider,
            Provider<MixpanelAPI> mixpanelProvider,
            Provider<SecurePreferences> securePreferencesProvider,
            Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
            Provider<JavaThreadExecutor> javaThreadExecutorProvider,
            Provider<MainThread> mainThreadProvider,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
        // These null checks run only when Java assertions are enabled. Without them a null
        // provider is stored and fails later at get() inside injectMembers.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert carProvider != null;
        this.carProvider = carProvider;
        assert defaultCarProvider != null;
        this.defaultCarProvider = defaultCarProvider;
        assert sessionTrackingControllerProvider != null;
        this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
        assert calculatorValuesProvider != null;
        this.calculatorValuesProvider = calculatorValuesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert securePreferencesProvider != null;
        this.securePreferencesProvider = securePreferencesProvider;
        assert creditApplicationRepositoryProvider != null;
        this.creditApplicationRepositoryProvider = creditApplicationRepositoryProvider;
        assert javaThreadExecutorProvider != null;
        this.javaThreadExecutorProvider = javaThreadExecutorProvider;
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
        assert firebaseRemoteConfigProvider != null;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // A null target fails fast here with a clear message instead of at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per call. The fields are independent, so the order of these
        // assignments carries no meaning, but all eleven must be set for the activity's injected
        // fields to be non-null.
        instance.sharedPreferences = sharedPreferencesProvider.get();
        instance.car = carProvider.get();
        instance.defaultCar = defaultCarProvider.get();
        instance.sessionTrackingController = sessionTrackingControllerProvider.get();
        instance.calculatorValues = calculatorValuesProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        instance.securePreferences = securePreferencesProvider.get();
        instance.creditApplicationRepository = creditApplicationRepositoryProvider.get();
        instance.javaThreadExecutor = javaThreadExecutorProvider.get();
        instance.mainThread = mainThreadProvider.get();
        instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    }

    /**
     * Arguments must arrive in exactly this order. Swapping carProvider and defaultCarProvider
     * still compiles because both are Provider<Car>, but each car would land in the other's field.
     */
    public static SettingsActivity_MembersInjector create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Car> carProvider,
            Provider<Car> defaultCarProvider,
            Provider<SessionTrackingController> sessionTrackingControllerProvider,
            Provider<CalculatorValues> calculatorValuesProvider,
            Provider<MixpanelAPI> mixpanelProvider,
            Provider<SecurePreferences> securePreferencesProvider,
            Provider<CreditApplicationRepository> creditApplicationRepositoryProvider,
            Provider<JavaThreadExecutor> javaThreadExecutorProvider,
            Provider<MainThread> mainThreadProvider,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
        return new SettingsActivity_MembersInjector(
                sharedPreferencesProvider,
                carProvider,
                defaultCarProvider,
                sessionTrackingControllerProvider,
                calculatorValuesProvider,
                mixpanelProvider,
                securePreferencesProvider,
                creditApplicationRepositoryProvider,
                javaThreadExecutorProvider,
                mainThreadProvider,
                firebaseRemoteConfigProvider);
    }
}
