package com.mpaas.mriver.engine.cube.view;

import com.alibaba.ariver.engine.api.common.CommonBackPerform;

/**
 * Back handling of a Cube page: the page status of its render.
 */
public class CubeBackPerform extends CommonBackPerform {

    private final NXBaseViewCubeView render;

    public CubeBackPerform(NXBaseViewCubeView render) {
        this.render = render;
    }
}
