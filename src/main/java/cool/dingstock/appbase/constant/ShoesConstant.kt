package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the sneaker-series screens. Each is the app host (RouterHost) plus the screen's path.
 */
object ShoesConstant {
    object Uri {
        const val GOODS_SERIES = RouterHost.BASE_URI + "/shoes/goodsSeries"
        const val SERIES_DETAILS = RouterHost.BASE_URI + "/shoes/seriesDetails"
        const val SHOES_COMMENT = RouterHost.BASE_URI + "/shoes/comment"
        const val SHOES_PICTURE = RouterHost.BASE_URI + "/shoes/allPicture"
    }
}
