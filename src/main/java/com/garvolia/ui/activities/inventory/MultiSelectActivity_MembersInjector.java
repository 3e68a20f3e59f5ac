/*
 * A Dagger members injector for MultiSelectActivity. The base-class session tracking and
 * calculator values go through AGBaseActivity_MembersInjector, and the remaining base fields and
 * the activity's own Mixpanel field are then assigned from their providers. create builds it with
 * six providers, and injectMembers runs when the activity calls the component's inject method in
 * onCreate.
 */
package com.garvolia.ui.activities.inventory;

import android.content.SharedPreferences;

import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.AGBaseActivity_MembersInjector;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectActivity_MembersInjector implements MembersInjector<MultiSelectActivity> {
	/**
	 * When assertions are disabled the constructor's null checks are skipped, and a null provider
	 * surfaces only at get() during injection.
	 */
	private static boolean assertionsDisabled = !MultiSelectActivity_MembersInjector.class.desiredAssertionStatus();
	private final Provider<SessionTrackingController> sessionTrackingControllerProvider;

	private final Provider<CalculatorValues> calculatorValuesProvider;

	private final Provider<SharedPreferences> sharedPreferencesProvider;

	private final Provider<Tracker> trackerProvider;

	private final Provider<Car> carProvider;

	private final Provider<MixpanelAPI> mixpanelProvider;

	@Override
	public final void injectMembers(MultiSelectActivity instance) {
		// A null instance is rejected before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			AGBaseActivity_MembersInjector.injectSessionTrackingController(instance,
					this.sessionTrackingControllerProvider);
			AGBaseActivity_MembersInjector.injectCalculatorValues(instance, this.calculatorValuesProvider);
			// The SharedPreferences provider feeds only the base-class field here, because this
			// activity declares no preferences field of its own.
			instance.sharedPreferencesAgBase = this.sharedPreferencesProvider.get();
			instance.tracker = this.trackerProvider.get();
			instance.car = this.carProvider.get();
			instance.mixpanel = this.mixpanelProvider.get();
		}
	}

	/**
	 * Providers are checked in parameter order and stored one by one; with assertions on, the
	 * first null stops construction.
	 */
	private MultiSelectActivity_MembersInjector(Provider<SessionTrackingController> sessionTrackingControllerProvider,
			Provider<CalculatorValues> calculatorValuesProvider, Provider<SharedPreferences> sharedPreferencesProvider,
			Provider<Tracker> trackerProvider,
			Provider<Car> carProvider,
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

	/**
	 * The only way to build the injector, since the constructor is private.
	 */
	public static MultiSelectActivity_MembersInjector create(Provider<SessionTrackingController> sessionTrackingControllerProvider,
			Provider<CalculatorValues> calculatorValuesProvider,
			Provider<SharedPreferences> sharedPreferencesProvider,
			Provider<Tracker> trackerProvider,
			Provider<Car> carProvider,
			Provider<MixpanelAPI> mixpanelProvider) {
		return new MultiSelectActivity_MembersInjector(sessionTrackingControllerProvider, calculatorValuesProvider, sharedPreferencesProvider,
				trackerProvider, carProvider, mixpanelProvider);
	}
}
