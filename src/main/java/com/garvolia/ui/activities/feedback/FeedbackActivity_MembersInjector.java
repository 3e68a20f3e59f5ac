/*
 * A Dagger members injector fills FeedbackActivity's @Inject fields, both those declared on
 * AGBaseActivity and the activity's own, from a fixed set of providers. create builds it once with
 * all eight providers, and injectMembers then runs for the activity when onCreate calls the
 * component's inject method. The base-class session tracking and calculator values are delegated
 * to AGBaseActivity_MembersInjector; the remaining fields are assigned directly from their
 * providers.
 */
package com.garvolia.ui.activities.feedback;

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

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
	/**
	 * True when assertions are disabled for this class. The constructor's null checks then pass
	 * without checking, and a null provider fails only later, at get() inside injectMembers.
	 */
	private static boolean assertionsDisabled = !FeedbackActivity_MembersInjector.class.desiredAssertionStatus();
	private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

	private final Provider<CalculatorValues> calculatorValuesProvider;

	private final Provider<SharedPreferences> sharedPreferencesProvider;

	private final Provider<Tracker> trackerProvider;

	private final Provider<Car> carProvider;

	private final Provider<MainThread> mainThreadProvider;

	private final Provider<Executor> executorProvider;

	private final Provider<MixpanelAPI> mixpanelProvider;

	@Override
	public final void injectMembers(FeedbackActivity instance) {
		// A null activity fails at once with a NullPointerException, before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Base-class fields are injected first, so fields of both classes are set before
			// injectMembers returns.
			AGBaseActivity_MembersInjector.injectSessionTrackingController(instance,
					this.sessionTrackingControllerProvider);
			AGBaseActivity_MembersInjector.injectCalculatorValues(instance, this.calculatorValuesProvider);
			// One SharedPreferences provider feeds both the base-class field and the activity's
			// own field, with a separate get() call for each.
			instance.sharedPreferencesAgBase = this.sharedPreferencesProvider.get();
			instance.tracker = this.trackerProvider.get();
			instance.car = this.carProvider.get();
			instance.sharedPreferences = this.sharedPreferencesProvider.get();
			instance.mainThread = this.mainThreadProvider.get();
			instance.threadExecutor = this.executorProvider.get();
			instance.mixpanel = this.mixpanelProvider.get();
		}
	}

	/**
	 * Private, so instances come only from create. Each provider is null-checked in parameter
	 * order and stored only if the check passes; with assertions on, construction stops at the
	 * first null.
	 */
	private FeedbackActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider,
			Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider,
			Provider<Tracker> trackerProvider,
			Provider<Car> carProvider,
			Provider<MainThread> mainThreadProvider,
			Provider<Executor> executorProvider,
			Provider<MixpanelAPI> mixpanelProvider) {
		if (!(assertionsDisabled || sessionTrackingControllerProvider != null)) {
			throw new AssertionError();
		} else {
			this.sessionTrackingControllerProvider = sessionTrackingControllerProvider;
			if (!(assertionsDisabled || calculatorValuesProvider != null)) {
				throw new AssertionError();
			} else {
				this.calculatorValuesProvider = calculatorValuesProvider;
				if (!(assertionsDisabled || sharedPreferencesProvider != null)) {
					throw new AssertionError();
				} else {
					this.sharedPreferencesProvider = sharedPreferencesProvider;
					if (!(assertionsDisabled || trackerProvider != null)) {
						throw new AssertionError();
					} else {
						this.trackerProvider = trackerProvider;
						if (!(assertionsDisabled || carProvider != null)) {
							throw new AssertionError();
						} else {
							this.carProvider = carProvider;
							if (!(assertionsDisabled || mainThreadProvider != null)) {
								throw new AssertionError();
							} else {
								this.mainThreadProvider = mainThreadProvider;
								if (!(assertionsDisabled || executorProvider != null)) {
									throw new AssertionError();
								} else {
									this.executorProvider = executorProvider;
									if (!(assertionsDisabled || mixpanelProvider != null)) {
										throw new AssertionError();
									} else {
										this.mixpanelProvider = mixpanelProvider;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Static factory that passes the providers straight to the private constructor in the same
	 * order.
	 */
	public static FeedbackActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider,
			Provider<CalculatorValues> calculatorValuesProvider,
			Provider<SharedPreferences> sharedPreferencesProvider,
			Provider<Tracker> trackerProvider,
			Provider<Car> carProvider,
			Provider<MainThread> mainThreadProvider,
			Provider<Executor> executorProvider,
			Provider<MixpanelAPI> mixpanelProvider) {
		return new FeedbackActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider,
				trackerProvider, carProvider, mainThreadProvider, executorProvider, mixpanelProvider);
	}
}
