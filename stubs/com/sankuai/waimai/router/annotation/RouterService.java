// Stand-in for the router SDK's @RouterService (com.sankuai.waimai.router), written from the app's
// callers: marks an implementation of the given interfaces under the given keys. The registrations
// themselves are made by ServiceLoader.put calls in com.sankuai.waimai.router.generated.service.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterService {

    Class<?>[] interfaces();

    String[] key() default {};

    boolean singleton() default false;
}
