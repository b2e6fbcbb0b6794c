package com.mpaas.mriver.engine.cube.image;

import com.alibaba.ariver.kernel.common.Proxiable;

/**
 * The image loader the Cube engine uses, supplied through RVProxy (CubeAdapter registers
 * NXImageLoaderProxy).
 */
public interface NXImageLoader extends Proxiable {
}
