// Stand-in for the router SDK's AnnotationInit (com.sankuai.waimai.router), written from the app's
// callers: the shape shared by the registration classes that fill a handler with routes.
package com.sankuai.waimai.router.components;

import com.sankuai.waimai.router.core.UriHandler;

public interface AnnotationInit<T extends UriHandler> {

    void init(T handler);
}
