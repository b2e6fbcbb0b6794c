// Stand-in for the router SDK's Router (com.sankuai.waimai.router), written from the app's
// callers: the entry point. init() takes the root handler that every started URI goes through;
// getService() looks up an implementation registered with ServiceLoader by interface and key.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

public class Router {

    private static volatile RootUriHandler sRootHandler;

    public static void init(RootUriHandler rootUriHandler) {
        sRootHandler = rootUriHandler;
    }

    /** Starts loading the services and the registered routes in the background. */
    public static void lazyInit() {
        ServiceLoader.lazyInit();
        getRootHandler().lazyInit();
    }

    public static RootUriHandler getRootHandler() {
        RootUriHandler root = sRootHandler;
        if (root == null) {
            throw new IllegalStateException("Router.init(RootUriHandler) has not been called");
        }
        return root;
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }

    /**
     * The implementation of clazz registered under key, or null. An implementation with a
     * (Context) constructor gets the application context once Router.init has been called.
     */
    public static <I> I getService(Class<I> clazz, String key) {
        RootUriHandler root = sRootHandler;
        return ServiceLoader.load(clazz).get(key, root == null ? null : root.getContext());
    }
}
