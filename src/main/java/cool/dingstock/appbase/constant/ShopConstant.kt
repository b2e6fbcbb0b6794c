package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the shop screens (no screen of this build registers them). Each is the app host (RouterHost) plus the screen's path.
 */
object ShopConstant {
    object Uri {
        const val DELEGATION_RECORD = RouterHost.BASE_URI + "/shop/delegationRecord"
        const val SHOP_SEARCH = RouterHost.BASE_URI + "/shop/search"
    }
}
