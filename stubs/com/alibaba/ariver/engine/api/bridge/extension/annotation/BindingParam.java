/*
 * Stand-in for the Ariver (mini-program container) SDK: the parameter receives one field of the call's parameter object,
 * converted to the parameter's type (absent: null, or 0 / false for primitives). A required field
 * that is absent makes the bridge answer an invalid-parameter error without calling the method.
 */
package com.alibaba.ariver.engine.api.bridge.extension.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BindingParam {
    String value();

    boolean required() default false;
}
