package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKExceptionHandler;

/**
 * Description: Cube 异常处理适配器，全量实现了 ICKExceptionHandler 接口。<p/>
 */
public class ExceptionHandlerAdapter implements ICKExceptionHandler {
}
