/*
 * An empty Dagger module; it contributes no bindings.
 */
package com.garvolia.internal.di.modules;

@dagger.Module
public class FlavorModule {

}
