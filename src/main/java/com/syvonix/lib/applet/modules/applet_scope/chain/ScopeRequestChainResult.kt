package com.syvonix.lib.applet.modules.applet_scope.chain

/** The outcome of a scope request: whether every asked scope is allowed. */
class ScopeRequestChainResult {
    var allow: Boolean = false
}
