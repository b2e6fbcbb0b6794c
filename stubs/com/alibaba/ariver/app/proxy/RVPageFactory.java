/*
 * Stand-in for the Ariver (mini-program container) SDK: the proxy that makes Page nodes.
 */
package com.alibaba.ariver.app.proxy;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVPageFactory extends Proxiable {
}
