/*
 * Holds the Cube view it was built for; all exit behaviour comes unchanged from CommonExitPerform.
 */
package com.mpaas.mriver.engine.cube.view;

import com.alibaba.ariver.engine.api.common.CommonExitPerform;

/**
 * Exit handling of a Cube page.
 */
public class CubeExitPerform extends CommonExitPerform {

    private final NXBaseViewCubeView render;

    public CubeExitPerform(NXBaseViewCubeView render) {
        this.render = render;
    }
}
