package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKLogHandler;

/**
 * Description: Cube 日志处理适配器，见名生义，全量实现了 ICKLogHandler 接口。<p/>
 */
public class LogHandlerAdapter implements ICKLogHandler {
}
