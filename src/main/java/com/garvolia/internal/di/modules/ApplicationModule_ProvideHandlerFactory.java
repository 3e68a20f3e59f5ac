/*
 * Returns a main-looper Handler from the module on each get(), with a null check on the result.
 */
package com.garvolia.internal.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideHandlerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    // The module constructs a new Handler on every call, so repeated get() calls return distinct
    // handlers.
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHandlerFactory(module);
  }
}
