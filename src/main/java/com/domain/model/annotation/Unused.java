/*
 * Runtime-retained annotation that carries an optional reason string, empty by default.
 */
package com.domain.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Unused {
    String reason() default "";
}
