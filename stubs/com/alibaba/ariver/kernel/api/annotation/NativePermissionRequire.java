/*
 * Stand-in for the Ariver (mini-program container) SDK: Android permissions a JS API needs; the bridge answers a permission
 * error without calling the method when one of them is not granted.
 */
package com.alibaba.ariver.kernel.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NativePermissionRequire {
    String[] value();
}
