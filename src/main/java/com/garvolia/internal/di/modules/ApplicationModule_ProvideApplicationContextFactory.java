/*
 * Returns the module's application as a Context on each get(), and throws a NullPointerException
 * with the given message if the module yields null.
 */
package com.garvolia.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module surfaces later as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
