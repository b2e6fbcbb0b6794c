/*
 * Stand-in for the Ariver (mini-program container) SDK: starts the container for an application: the environment service
 * learns the application and the project manifest's proxies are registered.
 */
package com.alibaba.ariver.integration;

import android.app.Application;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentServiceImpl;

public class RVInitializer {

    private static volatile RVManifest projectManifest;

    public static synchronized void init(Application application, RVManifest manifest) {
        RVEnvironmentService environment = RVProxy.get(RVEnvironmentService.class);
        if (environment instanceof RVEnvironmentServiceImpl) {
            ((RVEnvironmentServiceImpl) environment).setApplication(application);
        }
        if (manifest != null) {
            for (RVManifest.LazyProxyManifest proxy : manifest.getProxies()) {
                proxy.register();
            }
        }
        projectManifest = manifest;
    }

    public static RVManifest getProjectManifest() {
        return projectManifest;
    }
}
