/*
 * Route actions of the raffle pages that are started from a fragment: each names a link under the
 * app host (RouterHost) and collects its parameters until navigation(fragment) opens it through the
 * app's router (RouteBuilder), the way a tapped link is opened.
 */
package com.dalrora.raffle.ui.recommend

import androidx.fragment.app.Fragment
import router.NavigationRouter
import router.RouterHost

object RouterMapping {

    /** The raffle tide settings page; a new action each time, so parameters never carry over. */
    val ACTION_OPEN_RAFFLE_TIDE_SET: RouteAction
        get() = RouteAction(RouterHost.BASE_URI + "/raffle/tide/set")

    /** One link to open: its parameters go into the link's query (and the extras), as RouteBuilder puts them. */
    class RouteAction(private val uri: String) {
        private val params = LinkedHashMap<String, Any?>()

        fun withParam(key: String, value: Any?): RouteAction = apply { params[key] = value }

        fun navigation(fragment: Fragment) = NavigationRouter.navigate(fragment, uri).params(params).start()
    }
}
