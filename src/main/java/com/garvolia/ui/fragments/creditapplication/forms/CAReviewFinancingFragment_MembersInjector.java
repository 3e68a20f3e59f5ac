/*
 * Supplies the five injected fields of a CAReviewFinancingFragment. create stores one provider per
 * field, and injectMembers rejects a null fragment with a NullPointerException, then asks each
 * provider for a value and assigns it to the matching package-visible field. get is called on
 * every injection, so whether two fragments share an object depends on each provider's own
 * scoping.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import com.garvolia.ui.util.CalculatorUtility;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CAReviewFinancingFragment_MembersInjector
    implements MembersInjector<CAReviewFinancingFragment> {
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<Car> carProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<CalculatorValues> calculatorValuesProvider;
  private final Provider<CalculatorUtility> calculatorUtilityProvider;

  private CAReviewFinancingFragment_MembersInjector(
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<CalculatorUtility> calculatorUtilityProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up as a NullPointerException at the first injectMembers call.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert carProvider != null;
    this.carProvider = carProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert calculatorValuesProvider != null;
    this.calculatorValuesProvider = calculatorValuesProvider;
    assert calculatorUtilityProvider != null;
    this.calculatorUtilityProvider = calculatorUtilityProvider;
  }

  public static CAReviewFinancingFragment_MembersInjector create(
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<Car> carProvider,
      Provider<Tracker> trackerProvider,
      Provider<CalculatorValues> calculatorValuesProvider,
      Provider<CalculatorUtility> calculatorUtilityProvider) {
    return new CAReviewFinancingFragment_MembersInjector(
        mixpanelProvider,
        carProvider,
        trackerProvider,
        calculatorValuesProvider,
        calculatorUtilityProvider);
  }

  @Override
  public void injectMembers(CAReviewFinancingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Returned values are assigned unchecked, so a provider yielding null leaves that field null;
    // calculateAmounts tolerates a null calculatorValues, but the fragment's other methods read
    // car without a check.
    instance.mixpanel = mixpanelProvider.get();
    instance.car = carProvider.get();
    instance.tracker = trackerProvider.get();
    instance.calculatorValues = calculatorValuesProvider.get();
    instance.calculatorUtility = calculatorUtilityProvider.get();
  }
}
