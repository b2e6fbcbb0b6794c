/*
 * Stand-in for the Ariver (mini-program container) SDK: a running mini app: its id, whether it is a tiny app, and its
 * active page.
 */
package com.alibaba.ariver.app.api;

import com.alibaba.ariver.kernel.api.node.DataNode;

public interface App extends DataNode {

    String getAppId();

    boolean isTinyApp();

    Page getActivePage();
}
