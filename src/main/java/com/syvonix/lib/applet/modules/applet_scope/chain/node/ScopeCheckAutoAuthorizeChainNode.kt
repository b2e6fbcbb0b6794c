/*
 * Chain step that, when the global config enables applet auto-authorize, grants and saves every
 * requested scope without asking and ends the chain; otherwise it passes straight on.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainResult

class ScopeCheckAutoAuthorizeChainNode : AbsScopeChainNode() {

    override fun process(param: ScopeRequestChainParam) {
        if (!FinAppEnv.finAppConfig.isAppletAutoAuthorize) {
            nextNode?.process(param)
            return
        }
        val request = param.scopeRequest
        request.requestScopeList.forEach {
            it.status = AppletScopeBean.Status.ALLOW
            param.scopeManager.updateAppletScope(it)
        }
        val result = ScopeRequestChainResult()
        // Reports param.allow rather than true, so a denial already folded into param.allow
        // survives.
        result.allow = param.allow
        param.chainCallback?.onRequestDone(result)
    }
}
