package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the account screens. Each is the app host (RouterHost) plus the screen's path.
 */
object AccountConstant {
    object Uri {
        const val INDEX = RouterHost.BASE_URI + "/account/index"
        const val LOGIN = RouterHost.BASE_URI + "/user/login"
        const val RECEIVE_GOODS = RouterHost.BASE_URI + "/account/confirmAddress"
        const val RECEIVING_ADDRESS = RouterHost.BASE_URI + "/account/myAddress"
    }
}
