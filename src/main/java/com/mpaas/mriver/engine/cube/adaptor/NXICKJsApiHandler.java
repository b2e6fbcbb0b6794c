package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKJsApiHandler;

/**
 * Description: Cube JS API 处理适配器，全量实现了 ICKJsApiHandler 接口。<p/>
 */
public class NXICKJsApiHandler implements ICKJsApiHandler {

    /**
     * The count starts at zero for each handler instance.
     */
    private int invokeCount = 0;
}
