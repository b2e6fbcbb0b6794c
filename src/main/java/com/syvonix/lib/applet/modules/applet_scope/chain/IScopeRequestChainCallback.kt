package com.syvonix.lib.applet.modules.applet_scope.chain

/** Told when a scope request went through the chain. */
fun interface IScopeRequestChainCallback {
    fun onRequestDone(result: ScopeRequestChainResult)
}
