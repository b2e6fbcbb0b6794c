package com.mpaas.mriver.engine.cube.image;

/**
 * Description：图片加载的参数<p/>
 */
public class NXImageLoadParams {

}
