/*
 * Adapts the Cube image handler interface, looking up an NXImageLoader through RVProxy at
 * construction and holding it beside two concurrent string maps and an atomic counter.
 */
package com.mpaas.mriver.engine.cube.adaptor;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.antfin.cube.platform.handler.ICKImageHandler;
import com.mpaas.mriver.engine.cube.image.NXImageLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Description: Cube 图片加载器适配器<p/>
 */
public class ImageLoaderHandlerAdapter implements ICKImageHandler {

    private Map<String, String> imageCache = new ConcurrentHashMap<>();
    private Map<String, String> imageExtras = new ConcurrentHashMap<>();
    /**
     * Starts at 1, not 0.
     */
    private AtomicLong requestIdCounter = new AtomicLong(1);
    private NXImageLoader imageLoader;

    public ImageLoaderHandlerAdapter() {
        // The loader is resolved once here and never reassigned, so it stays fixed for the
        // adapter's lifetime.
        imageLoader = RVProxy.get(NXImageLoader.class);
    }

}
