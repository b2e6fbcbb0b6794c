/*
 * Stand-in for the Ariver (mini-program container) SDK: marks a JS API whose call must carry a parameter object; the bridge
 * answers an invalid-parameter error when the call has none.
 */
package com.alibaba.ariver.kernel.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ParamRequired {
}
