/*
 * Holds two lists of scope names, the once-only and every-time groups.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

data class PrivacyRequestScopeStatus(
    val requestOnceScopeNames: List<String>,
    val alwaysRequestScopeNames: List<String>
) {
}
