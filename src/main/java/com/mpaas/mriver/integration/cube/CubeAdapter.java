/*
 * Adds four lazy proxy registrations to the caller's manifest list: the app, page and view factory
 * interfaces each map to an MRCompFactory, and NXImageLoader maps to NXImageLoaderProxy. Nothing
 * is built here; an object is made only when its getter's get() is called, and each of the three
 * factory getters makes its own instance, so they do not share one factory.
 */
package com.mpaas.mriver.integration.cube;

import android.util.Log;

import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.app.proxy.RVAppFactory;
import com.alibaba.ariver.app.proxy.RVPageFactory;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.mpaas.mriver.engine.cube.image.NXImageLoader;
import com.mpaas.mriver.integration.MRCompFactory;
import com.mpaas.mriver.integration.proxy.NXImageLoaderProxy;

import java.util.List;

public class CubeAdapter {
    /**
     * The list is untyped and changed in place, so it must accept additions; entries are appended
     * in the order app, page, view, image loader.
     */
    public static void addProxyManifests(List proxyManifests) {
        Log.d("CubeAdapter", "registerProxies");
        //注册 appFactory
        RVManifest.LazyProxyManifest manifest = new RVManifest.LazyProxyManifest(RVAppFactory.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new MRCompFactory();
            }
        });
        proxyManifests.add(manifest);
        //注册 pageFactory
        manifest = new RVManifest.LazyProxyManifest(RVPageFactory.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new MRCompFactory();
            }
        });
        proxyManifests.add(manifest);
        //注册 viewFactory
        manifest = new RVManifest.LazyProxyManifest(RVViewFactory.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new MRCompFactory();
            }
        });
        proxyManifests.add(manifest);

        manifest = new RVManifest.LazyProxyManifest(NXImageLoader.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new NXImageLoaderProxy();
            }
        });
        proxyManifests.add(manifest);
    }


}
