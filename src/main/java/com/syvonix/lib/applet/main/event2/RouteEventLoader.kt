/*
 * The page-route events the API event queue accepts, each held by a handler that names it.
 */
package com.syvonix.lib.applet.main.event2

/** One route event the queue accepts. */
internal class RouteEventHandler(val eventName: String)

internal object LOADER {
    private val handlers = listOf(
        RouteEventHandler("appLaunch"),
        RouteEventHandler("navigateTo"),
        RouteEventHandler("navigateBack"),
        RouteEventHandler("redirectTo"),
        RouteEventHandler("switchTab"),
        RouteEventHandler("reLaunch")
    )

    fun handlers(): List<RouteEventHandler> = handlers
}
