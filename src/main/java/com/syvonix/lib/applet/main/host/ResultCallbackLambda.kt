/*
 * Runs the outer request's navigate again on the host's app container, ignoring the result flag.
 */
package com.syvonix.lib.applet.main.host

internal class ResultCallbackLambda(private val outer: NavigateRequestLambda) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        outer.host.appContainer?.navigate(outer.eventName, outer.url, outer.flag, outer.callback)
    }
}
