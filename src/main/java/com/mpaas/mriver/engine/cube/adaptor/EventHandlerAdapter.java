package com.mpaas.mriver.engine.cube.adaptor;

import com.antfin.cube.platform.handler.ICKEventListener;

/**
 * Description: Cube 事件处理适配器，全量实现了 ICKEventListener 接口。<p/>
 */
public class EventHandlerAdapter implements ICKEventListener {
}
