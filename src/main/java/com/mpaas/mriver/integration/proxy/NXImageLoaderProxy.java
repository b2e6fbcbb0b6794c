package com.mpaas.mriver.integration.proxy;

import com.mpaas.mriver.engine.cube.image.NXImageLoader;

/**
 * The container's image loader for the Cube engine.
 */
public class NXImageLoaderProxy implements NXImageLoader {
}
