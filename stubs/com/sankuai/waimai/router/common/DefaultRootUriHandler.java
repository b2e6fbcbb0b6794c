// Stand-in for the router SDK's DefaultRootUriHandler (com.sankuai.waimai.router), written from the
// app's callers: a root handler that already holds the UriAnnotationHandler (priority 200), so the
// registered routes open; subclasses add their own handlers around it with addChildHandler.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

public class DefaultRootUriHandler extends RootUriHandler {

    private final UriAnnotationHandler mUriAnnotationHandler;

    public DefaultRootUriHandler(Context context) {
        super(context);
        mUriAnnotationHandler = createUriAnnotationHandler();
        addChildHandler(mUriAnnotationHandler, 200);
    }

    /** The handler of the registered routes; a subclass may give its own (called from the constructor). */
    protected UriAnnotationHandler createUriAnnotationHandler() {
        return new UriAnnotationHandler();
    }

    /** Starts loading the registered routes in the background. */
    @Override
    public void lazyInit() {
        mUriAnnotationHandler.lazyInit();
    }
}
