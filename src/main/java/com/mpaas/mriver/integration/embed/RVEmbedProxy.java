package com.mpaas.mriver.integration.embed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which IMREmbedView class draws each component type. Hosts register their types; RVProxy hands
 * out one instance.
 */
public class RVEmbedProxy {

    private final Map<String, Class<? extends IMREmbedView>> types = new ConcurrentHashMap<>();

    public void registerEmbedView(String type, Class<? extends IMREmbedView> clazz) {
        types.put(type, clazz);
    }

    public Class getEmbedViewClass(String type) {
        return type == null ? null : types.get(type);
    }
}
