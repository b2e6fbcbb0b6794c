/*
 * Context shared by the chain nodes for one scope request; the host, manager and request are
 * fixed, while allow starts true and, like the callback, stays mutable.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest

class ScopeRequestChainParam(val host: Host, val scopeManager: AppletScopeManager, val scopeRequest: ScopeRequest, var allow: Boolean = true) {
    var chainCallback: IScopeRequestChainCallback? = null
}
