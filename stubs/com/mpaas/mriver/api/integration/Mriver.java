/*
 * Stand-in for the mPaaS Mriver (mini-program container) SDK: the container's switches. setConfig
 * writes into the container's config service (RVProxy's RVConfigService; an InMemoryConfigService
 * is put there when none is).
 */
package com.mpaas.mriver.api.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.InMemoryConfigService;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

public final class Mriver {

    private Mriver() {
    }

    public static synchronized void setConfig(String key, String value) {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        InMemoryConfigService config;
        if (service instanceof InMemoryConfigService) {
            config = (InMemoryConfigService) service;
        } else {
            config = new InMemoryConfigService();
            RVProxy.set(RVConfigService.class, config);
        }
        config.setConfig(key, value);
    }
}
