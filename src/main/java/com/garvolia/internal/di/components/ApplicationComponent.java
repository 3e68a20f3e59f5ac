/*
 * Singleton-scoped Dagger component built from ApplicationModule and FlavorModule, exposing every
 * injection method inherited through FlavorComponent and MainComponent.
 */
package com.garvolia.internal.di.components;

import com.garvolia.internal.di.modules.ApplicationModule;
import com.garvolia.internal.di.modules.FlavorModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, FlavorModule.class})
public interface ApplicationComponent extends FlavorComponent {
}
