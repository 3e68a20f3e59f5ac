/*
 * Runtime-retained annotation that carries a free-text description string, empty by default.
 */
package com.domain.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AGDescription {
    String description() default "";
}
