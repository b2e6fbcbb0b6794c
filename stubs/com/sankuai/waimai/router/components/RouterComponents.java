// Stand-in for the router SDK's RouterComponents (com.sankuai.waimai.router), written from the
// app's callers: hands a handler to every registration class of the given kind that ServiceLoader
// holds, so each one registers its routes on it.
package com.sankuai.waimai.router.components;

import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;

public class RouterComponents {

    public static <T extends UriHandler> void loadAnnotation(T handler,
            Class<? extends AnnotationInit<T>> initClass) {
        for (AnnotationInit<T> init : ServiceLoader.load(initClass).getAll()) {
            init.init(handler);
        }
    }
}
