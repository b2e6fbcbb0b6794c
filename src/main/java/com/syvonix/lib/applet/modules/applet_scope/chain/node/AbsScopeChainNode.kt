/*
 * Base for one step in a linked chain handling a scope request: a step either ends the request
 * through the param's chainCallback or hands the same param on.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainResult

abstract class AbsScopeChainNode {

    private var next: AbsScopeChainNode? = null

    val nextNode: AbsScopeChainNode?
        get() = next

    abstract fun process(param: ScopeRequestChainParam)

    /**
     * The result reaches the callback only at the tail; with a successor it is dropped and the
     * successor works from param alone.
     */
    fun callbackOrNext(param: ScopeRequestChainParam, result: ScopeRequestChainResult) {
        val _next = next
        if (_next == null) {
            param.chainCallback?.onRequestDone(result)
        } else {
            _next.process(param)
        }
    }

    // 追加到链尾
    internal fun setNextNode(value: AbsScopeChainNode?) {
        val _next = next
        if (_next == null) {
            next = value
        } else {
            _next.setNextNode(value)
        }
    }
}
