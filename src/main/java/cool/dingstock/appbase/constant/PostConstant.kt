package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the post screens. Each is the app host (RouterHost) plus the screen's path.
 */
object PostConstant {
    object Uri {
        const val MORE_VIEW = RouterHost.BASE_URI + "/post/moreView"
    }
}
