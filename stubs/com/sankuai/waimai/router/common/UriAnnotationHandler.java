// Stand-in for the router SDK's UriAnnotationHandler (com.sankuai.waimai.router), written from the
// app's callers: holds the routes registered by scheme, host and path, and sends a request whose
// URI has that scheme, host and path to its target. The routes come from every IUriAnnotationInit
// that ServiceLoader lists, loaded once before the first request (or earlier, by lazyInit()).
// Scheme and host match without regard to case; paths match exactly, with or without a leading or
// trailing "/". A path registered twice for one scheme and host keeps its first target. A request's
// host is looked up under each host that lookupHosts gives, in order (by default the host alone).
package com.sankuai.waimai.router.common;

import android.net.Uri;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.components.UriTargetTools;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.utils.LazyInitHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UriAnnotationHandler extends UriHandler {

    /** "scheme://host" -> path -> target. */
    private final Map<String, Map<String, UriHandler>> mRoutes = new HashMap<>();

    private final LazyInitHelper mInitHelper = new LazyInitHelper("UriAnnotationHandler") {
        @Override
        protected void doInit() {
            RouterComponents.loadAnnotation(UriAnnotationHandler.this, IUriAnnotationInit.class);
        }
    };

    public void lazyInit() {
        mInitHelper.lazyInit();
    }

    /**
     * @param handler an activity class name, an Activity class, a UriHandler class or a UriHandler
     */
    public void register(String scheme, String host, String path, Object handler, boolean exported,
            UriInterceptor... interceptors) {
        UriHandler target = UriTargetTools.parse(handler, exported, interceptors);
        if (target == null) {
            return;
        }
        String key = schemeHost(scheme, host);
        String normalizedPath = normalizePath(path);
        synchronized (mRoutes) {
            Map<String, UriHandler> paths = mRoutes.get(key);
            if (paths == null) {
                paths = new HashMap<>();
                mRoutes.put(key, paths);
            }
            if (paths.containsKey(normalizedPath)) {
                Debugger.w("route %s%s is already registered to %s; %s is ignored",
                        key, normalizedPath, paths.get(normalizedPath), handler);
                return;
            }
            paths.put(normalizedPath, target);
        }
    }

    @Override
    public void handle(UriRequest request, UriCallback callback) {
        mInitHelper.ensureInit();
        super.handle(request, callback);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return target(request) != null;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        UriHandler target = target(request);
        if (target == null) {
            callback.onNext();
        } else {
            target.handle(request, callback);
        }
    }

    private UriHandler target(UriRequest request) {
        Uri uri = request.getUri();
        String path = normalizePath(uri.getPath());
        synchronized (mRoutes) {
            for (String host : lookupHosts(uri.getHost())) {
                Map<String, UriHandler> paths = mRoutes.get(schemeHost(uri.getScheme(), host));
                UriHandler target = paths == null ? null : paths.get(path);
                if (target != null) {
                    return target;
                }
            }
            return null;
        }
    }

    /** The hosts whose routes a request on host may take, first match wins. */
    protected List<String> lookupHosts(String host) {
        return Collections.singletonList(host);
    }

    private static String schemeHost(String scheme, String host) {
        String s = scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
        String h = host == null ? "" : host.toLowerCase(Locale.ROOT);
        return s + "://" + h;
    }

    private static String normalizePath(String path) {
        String p = path == null ? "" : path.trim();
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    @Override
    public String toString() {
        return "UriAnnotationHandler";
    }
}
