/*
 * Builds a chain of scope nodes and runs a request from its first node.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain

import com.syvonix.lib.applet.modules.applet_scope.chain.node.AbsScopeChainNode

class ScopeRequestChainProcessor {

    private var firstNode: AbsScopeChainNode? = null

    fun addNode(node: AbsScopeChainNode) {
        if(firstNode == null) {
            firstNode = node
        } else {
            // Every later node goes to the first node's setNextNode, which decides how they link.
            firstNode!!.setNextNode(node)
        }
    }

    /**
     * Does nothing when no node was added.
     */
    fun start(param: ScopeRequestChainParam) {
        firstNode?.process(param)
    }
}
