// Stand-in for the router SDK's @RouterUri (com.sankuai.waimai.router), written from the app's
// callers: marks a page with the scheme, host and paths it answers. The routes themselves are
// registered by the IUriAnnotationInit classes under com.sankuai.waimai.router.generated.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {

    String[] path();

    String scheme() default "";

    String host() default "";

    boolean exported() default false;

    Class<? extends UriInterceptor>[] interceptors() default {};
}
