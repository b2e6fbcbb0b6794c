package com.mpaas.mriver.engine.cube;

import com.alibaba.ariver.engine.api.RVEngine;
import com.antfin.cube.cubecore.api.CKApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Cube engine of the container: one CKApp per mini app, made on first use.
 */
public class CubeEngineProxy implements RVEngine {

    private final Map<String, CKApp> apps = new ConcurrentHashMap<>();

    public CKApp getCKApp(String appId) {
        CKApp app = apps.get(appId);
        if (app == null) {
            app = new CKApp(appId);
            CKApp previous = apps.putIfAbsent(appId, app);
            if (previous != null) {
                app = previous;
            }
        }
        return app;
    }
}
