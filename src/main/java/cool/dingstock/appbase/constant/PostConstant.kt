package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the post screens. Each is the app host (RouterHost) plus the screen's path.
 */
object PostConstant {
    object Uri {
        const val MORE_VIEW = RouterHost.BASE_URI + "/post/moreView"
        const val POST_DETAIL = RouterHost.BASE_URI + "/community/post"
        const val SUB_COMMENTS = RouterHost.BASE_URI + "/community/subComments"
        const val NEARBY_DETAILS = RouterHost.BASE_URI + "/circle/nearbyDetails"
        const val DEAL_DETAILS = RouterHost.BASE_URI + "/circle/dealDetails"
    }
}
