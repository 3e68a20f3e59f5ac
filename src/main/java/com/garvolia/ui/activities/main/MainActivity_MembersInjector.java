/*
 * Fills the dependency fields of a MainActivity from a fixed set of Dagger providers. The static
 * create factory forwards its sixteen providers to the private constructor, which stores each one
 * in its own final field. When Java assertions are enabled, the constructor also rejects any null
 * provider. After construction, each injectMembers call asks every provider for a fresh value and
 * writes it straight into the matching field of the given activity. The injector keeps no state
 * between calls beyond the provider references, so one instance can serve any number of
 * activities.
 */
package com.garvolia.ui.activities.main;

import android.content.SharedPreferences;

import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.util.CalculatorUtility;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.versioncheck.VersionRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Computed once per class load as the inverse of desiredAssertionStatus. When it is true,
     * every null check in the constructor is short-circuited and a null provider is stored without
     * complaint. When it is false, a null provider ends construction with an AssertionError.
     */
    private static boolean assertionsDisabled;
    private final Provider<Car> car;
    private final Provider<CalculatorUtility> calculatorUtility;
    private final Provider<CalculatorValues> calculatorValues;
    private final Provider<CreditApplicationRepository> creditApplicationRepository;
    private final Provider<Car> defaultCar;
    private final Provider<Executor> executor;
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfig;
    private final Provider<JavaThreadExecutor> javaThreadExecutor;
    private final Provider<MainThread> mainThread;
    private final Provider<MixpanelAPI> mixpanel;
    private final Provider<RefreshTokenController> refreshTokenController;
    private final Provider<SecurePreferences> securePreferences;
    private final Provider<SessionTrackingController> sessionTrackingController;
    private final Provider<SharedPreferences> sharedPreferences;
    private final Provider<Tracker> tracker;
    private final Provider<VersionRepository> versionRepository;

    static {
        // Runs before any instance exists, so the constructor always sees the final value. With
        // assertions turned on for this class (for example, java -ea), desiredAssertionStatus
        // returns true and this flag becomes false.
        assertionsDisabled = !MainActivity_MembersInjector.class.desiredAssertionStatus();
    }

    /**
     * Calls get on every provider exactly once per call and assigns the results to the activity's
     * fields. The activity is therefore fully populated only when this returns normally. If a
     * provider throws partway through, the fields assigned before it keep their new values and the
     * later ones stay untouched.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected up front, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in a fixed order starting with tracker. A provider whose own
        // construction depends on another's side effects relies on this order.
        instance.tracker = this.tracker.get();
        instance.sharedPreferences = this.sharedPreferences.get();
        instance.securePreferences = this.securePreferences.get();
        instance.executor = this.executor.get();
        instance.creditApplicationRepository = this.creditApplicationRepository.get();
        instance.versionRepository = this.versionRepository.get();
        instance.mainThread = this.mainThread.get();
        instance.javaThreadExecutor = this.javaThreadExecutor.get();
        instance.mixpanel = this.mixpanel.get();
        // car and defaultCar come from two separate Provider<Car> instances. Because the types are
        // identical, passing them in swapped order to create would not fail to compile and would
        // quietly exchange the two values.
        instance.car = this.car.get();
        instance.defaultCar = this.defaultCar.get();
        instance.refreshTokenController = this.refreshTokenController.get();
        instance.sessionTrackingController = this.sessionTrackingController.get();
        instance.calculatorValues = this.calculatorValues.get();
        instance.calculatorUtility = this.calculatorUtility.get();
        instance.firebaseRemoteConfig = this.firebaseRemoteConfig.get();
    }

    /**
     * Checks the providers one at a time in parameter order, each nested inside the previous
     * check. Every field is assigned before the next null test. The first null provider found
     * throws an AssertionError, and the half-built injector is discarded because the constructor
     * never returns. Every final field is assigned on the only path that returns, which keeps the
     * compiler's definite-assignment rule satisfied.
     */
    private MainActivity_MembersInjector(Provider<Tracker> tracker, Provider<SharedPreferences> sharedPreferences, Provider<SecurePreferences> securePreferences, Provider<Executor> executor, Provider<CreditApplicationRepository> creditApplicationRepository, Provider<VersionRepository> versionRepository, Provider<MainThread> mainThread, Provider<JavaThreadExecutor> javaThreadExecutor, Provider<MixpanelAPI> mixpanel, Provider<Car> car, Provider<Car> defaultCar, Provider<RefreshTokenController> refreshTokenController, Provider<SessionTrackingController> sessionTrackingController, Provider<CalculatorValues> calculatorValues, Provider<CalculatorUtility> calculatorUtility, Provider<FirebaseRemoteConfig> firebaseRemoteConfig) {
        // The test reads "skip the check entirely, or require non-null". With assertions disabled,
        // the left operand alone makes every branch true.
        if (assertionsDisabled || tracker != null) {
            this.tracker = tracker;
            if (assertionsDisabled || sharedPreferences != null) {
                this.sharedPreferences = sharedPreferences;
                if (assertionsDisabled || securePreferences != null) {
                    this.securePreferences = securePreferences;
                    if (assertionsDisabled || executor != null) {
                        this.executor = executor;
                        if (assertionsDisabled || creditApplicationRepository != null) {
                            this.creditApplicationRepository = creditApplicationRepository;
                            if (assertionsDisabled || versionRepository != null) {
                                this.versionRepository = versionRepository;
                                if (assertionsDisabled || mainThread != null) {
                                    this.mainThread = mainThread;
                                    if (assertionsDisabled || javaThreadExecutor != null) {
                                        this.javaThreadExecutor = javaThreadExecutor;
                                        if (assertionsDisabled || mixpanel != null) {
                                            this.mixpanel = mixpanel;
                                            if (assertionsDisabled || car != null) {
                                                this.car = car;
                                                if (assertionsDisabled || defaultCar != null) {
                                                    this.defaultCar = defaultCar;
                                                    if (assertionsDisabled || refreshTokenController != null) {
                                                        this.refreshTokenController = refreshTokenController;
                                                        if (assertionsDisabled || sessionTrackingController != null) {
                                                            this.sessionTrackingController = sessionTrackingController;
                                                            if (assertionsDisabled || calculatorValues != null) {
                                                                this.calculatorValues = calculatorValues;
                                                                if (assertionsDisabled || calculatorUtility != null) {
                                                                    this.calculatorUtility = calculatorUtility;
                                                                    if (assertionsDisabled || firebaseRemoteConfig != null) {
                                                                        this.firebaseRemoteConfig = firebaseRemoteConfig;
                                                                        // Reaching this return means all sixteen providers
                                                                        // were accepted. Each of the AssertionError throws
                                                                        // below corresponds to one parameter, the innermost
                                                                        // to firebaseRemoteConfig and the outermost to
                                                                        // tracker.
                                                                        return;
                                                                    }
                                                                    throw new AssertionError();
                                                                }
                                                                throw new AssertionError();
                                                            }
                                                            throw new AssertionError();
                                                        }
                                                        throw new AssertionError();
                                                    }
                                                    throw new AssertionError();
                                                }
                                                throw new AssertionError();
                                            }
                                            throw new AssertionError();
                                        }
                                        throw new AssertionError();
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The only way to obtain an injector, since the constructor is private. Arguments are
     * forwarded in the same positional order, so callers must keep that order, especially for the
     * two Provider<Car> parameters.
     */
    public static MainActivity_MembersInjector create(Provider<Tracker> tracker, Provider<SharedPreferences> sharedPreferences, Provider<SecurePreferences> securePreferences, Provider<Executor> executor, Provider<CreditApplicationRepository> creditApplicationRepository, Provider<VersionRepository> versionRepository, Provider<MainThread> mainThread, Provider<JavaThreadExecutor> javaThreadExecutor, Provider<MixpanelAPI> mixpanel, Provider<Car> car, Provider<Car> defaultCar, Provider<RefreshTokenController> refreshTokenController, Provider<SessionTrackingController> sessionTrackingController, Provider<CalculatorValues> calculatorValues, Provider<CalculatorUtility> calculatorUtility, Provider<FirebaseRemoteConfig> firebaseRemoteConfig) {
        return new MainActivity_MembersInjector(tracker, sharedPreferences, securePreferences, executor, creditApplicationRepository, versionRepository, mainThread, javaThreadExecutor, mixpanel, car, defaultCar, refreshTokenController, sessionTrackingController, calculatorValues, calculatorUtility, firebaseRemoteConfig);
    }
}
