package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKRequestHandler;

/**
 * Description: Cube HTTP 处理适配器，全量实现了 ICKRequestHandler 接口。<p/>
 */
public class HttpHandlerAdapter implements ICKRequestHandler {
}
