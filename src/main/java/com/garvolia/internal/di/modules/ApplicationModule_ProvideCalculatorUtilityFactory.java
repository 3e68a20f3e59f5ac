/*
 * Builds a CalculatorUtility by asking the CalculatorValues provider for a value and passing it to
 * the module. A null result is turned into a NullPointerException with the given message.
 */
package com.garvolia.internal.di.modules;

import com.garvolia.ui.util.CalculatorUtility;
import com.domain.model.calculator.CalculatorValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCalculatorUtilityFactory
    implements Factory<CalculatorUtility> {
  private final ApplicationModule module;

  private final Provider<CalculatorValues> valuesProvider;

  private ApplicationModule_ProvideCalculatorUtilityFactory(
      ApplicationModule module, Provider<CalculatorValues> valuesProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; without them a null provider fails inside get().
    assert valuesProvider != null;
    this.valuesProvider = valuesProvider;
  }

  @Override
  public CalculatorUtility get() {
    // The factory keeps no instance, and the module constructs a new CalculatorUtility on each
    // call, so two get() calls yield two objects unless the caller caches.
    return Preconditions.checkNotNull(
        module.provideCalculatorUtility(valuesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCalculatorUtilityFactory create(
      ApplicationModule module, Provider<CalculatorValues> valuesProvider) {
    return new ApplicationModule_ProvideCalculatorUtilityFactory(module, valuesProvider);
  }
}
