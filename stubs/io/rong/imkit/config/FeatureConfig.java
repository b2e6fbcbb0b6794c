/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.config.FeatureConfig): the image engine the
 * kit loads portraits with.
 */
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    public GlideKitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
        this.kitImageEngine = engine;
    }
}
