/*
 * Stand-in for the Ariver (mini-program container) SDK: what a project adds to the container: proxy implementations (each
 * built lazily on first lookup) and embed-view types.
 */
package com.alibaba.ariver.integration;

import com.alibaba.ariver.kernel.api.extension.registry.EmbedViewMetaInfo;
import com.alibaba.ariver.kernel.common.RVProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RVManifest {

    /**
     * One proxy interface and the getter that builds its implementation.
     */
    public static class LazyProxyManifest {
        private final Class<?> proxyClass;
        private final RVProxy.LazyGetter<?> getter;

        public LazyProxyManifest(Class<?> proxyClass, RVProxy.LazyGetter<?> getter) {
            this.proxyClass = proxyClass;
            this.getter = getter;
        }

        public Class<?> getProxyClass() {
            return proxyClass;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void register() {
            RVProxy.setLazy((Class) proxyClass, (RVProxy.LazyGetter) getter);
        }
    }

    private final List<LazyProxyManifest> proxies = new ArrayList<>();
    private final Map<String, EmbedViewMetaInfo> embedViews = new LinkedHashMap<>();

    public List<LazyProxyManifest> getProxies() {
        return proxies;
    }

    public Map<String, EmbedViewMetaInfo> getEmbedViews() {
        return embedViews;
    }

    public void addEmbedView(EmbedViewMetaInfo info) {
        embedViews.put(info.type, info);
    }
}
