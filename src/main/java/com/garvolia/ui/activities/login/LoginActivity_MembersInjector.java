/*
 * Fills LoginActivity's four @Inject fields (main thread, executor, secure shared preferences and
 * session tracking controller) from Providers held since construction. create is the only way to
 * build it. injectMembers rejects a null target, then calls get() once on each provider and
 * assigns the results straight to the activity's package-visible fields. LoginActivity.onCreate
 * requests injection through the application component before onResume reads
 * sessionTrackingController.
 */
package com.garvolia.ui.activities.login;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<Executor> threadExecutorProvider;
    /**
     * Feeds the activity field named secureSharedPreferences; the provider and field names differ.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

    private LoginActivity_MembersInjector(
            Provider<MainThread> mainThreadProvider,
            Provider<Executor> threadExecutorProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SessionTrackingController> sessionTrackingControllerProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider is kept and
        // surfaces as a NullPointerException at get().
        assert mainThreadProvider != null;
        this.mainThreadProvider = mainThreadProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert sessionTrackingControllerProvider != null;
        this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
    }

    /**
     * The constructor is private, so this factory is the only entry point from outside the class.
     */
    public static LoginActivity_MembersInjector create(
            Provider<MainThread> mainThreadProvider,
            Provider<Executor> threadExecutorProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SessionTrackingController> sessionTrackingControllerProvider) {
        return new LoginActivity_MembersInjector(
                mainThreadProvider,
                threadExecutorProvider,
                sharedPreferencesProvider,
                sessionTrackingControllerProvider);
    }

    @Override
    public final void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs once per injectMembers call; the four assignments are independent, so
        // their order carries no meaning.
        instance.mainThread = mainThreadProvider.get();
        instance.threadExecutor = threadExecutorProvider.get();
        instance.secureSharedPreferences = sharedPreferencesProvider.get();
        instance.sessionTrackingController = sessionTrackingControllerProvider.get();
    }
}
