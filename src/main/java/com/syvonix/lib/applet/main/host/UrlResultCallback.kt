/*
 * Calls tryNavigate again on the host's app container with the outer request's values, ignoring
 * the result.
 */
package com.syvonix.lib.applet.main.host

internal class UrlResultCallback(private val outer: UrlNavigateLambda) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        outer.host.appContainer?.tryNavigate(outer.callback, outer.eventName, outer.url)
    }
}
