/*
 * Bridges Dagger to ApplicationModule.provideMainThread: create stores the module and a Handler
 * provider, and every get call pulls a Handler from that provider and hands it to the module
 * method.
 */
package com.garvolia.internal.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMainThreadFactory implements Factory {
  private final ApplicationModule module;

  private final Provider<Handler> handlerProvider;

  private ApplicationModule_ProvideMainThreadFactory(
      ApplicationModule module, Provider<Handler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // A null result throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideMainThread(handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMainThreadFactory create(
      ApplicationModule module, Provider handlerProvider) {
    return new ApplicationModule_ProvideMainThreadFactory(module, handlerProvider);
  }
}
