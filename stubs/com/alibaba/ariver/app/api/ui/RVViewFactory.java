/*
 * Stand-in for the Ariver (mini-program container) SDK: the proxy that makes the container's views.
 */
package com.alibaba.ariver.app.api.ui;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVViewFactory extends Proxiable {
}
