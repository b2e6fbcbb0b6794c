package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Route of the in-app browser; the page address goes in its "url" parameter. Each is the app host (RouterHost) plus the screen's path.
 */
object WebviewConstant {
    object Uri {
        const val INDEX = RouterHost.BASE_URI + "/browser/hybird"
    }
}
