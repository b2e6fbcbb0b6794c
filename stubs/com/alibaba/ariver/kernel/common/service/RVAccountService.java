/*
 * Stand-in for the Ariver (mini-program container) SDK: the signed-in user of the host app, as the container sees it.
 */
package com.alibaba.ariver.kernel.common.service;

import com.alibaba.ariver.kernel.common.Proxiable;

public interface RVAccountService extends Proxiable {

    String getUserId();
}
