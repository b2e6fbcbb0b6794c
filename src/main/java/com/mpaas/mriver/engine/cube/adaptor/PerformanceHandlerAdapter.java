package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKPerformanceHandler;

/**
 * Description: Cube 性能点记录处理适配器，全量实现了 ICKPerformanceHandler 接口。<p/>
 */
public class PerformanceHandlerAdapter implements ICKPerformanceHandler {
}
