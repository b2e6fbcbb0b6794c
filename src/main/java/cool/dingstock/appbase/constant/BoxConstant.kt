/*
 * Holds the blind-box routes as compile-time strings, each RouterHost.BASE_URI joined to a path
 * under /box; several names are aliases of one route, so any of them opens the same screen.
 */
package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the blind-box screens, and the ways goods are bought there.
 */
object BoxConstant {
    /**
     * Aliases are const copies of one string, so a route compared by equals matches under every
     * alias: OPEN_BOX, BOX_OPEN and OPEN_BOX_RESULT all end in /box/openBoxResult.
     */
    object Uri {
        const val BOX_HOME = RouterHost.BASE_URI + "/box/homeIndex"
        /**
         * BACK_TAG_URL is the box home route itself, not a separate path.
         */
        const val BACK_TAG_URL = BOX_HOME
        const val BOX_DETAIL = RouterHost.BASE_URI + "/box/boxDetail"
        const val BAG = RouterHost.BASE_URI + "/box/myBag"
        const val MY_BAG = BAG
        const val CASHIER = RouterHost.BASE_URI + "/box/buyBox"
        const val BUY_CONFIRM = CASHIER
        const val OPEN_BOX_RESULT = RouterHost.BASE_URI + "/box/openBoxResult"
        const val OPEN_BOX = OPEN_BOX_RESULT
        const val BOX_OPEN = OPEN_BOX_RESULT
        const val PAY_RESULT = RouterHost.BASE_URI + "/box/buySuccess"
        const val COIN_DETAIL = RouterHost.BASE_URI + "/box/goldCoinRecord"
        const val FILTER_DETAIL = RouterHost.BASE_URI + "/box/filter"
        const val GOODS_DETAIL = RouterHost.BASE_URI + "/box/goods"
        const val GOODS_DETAILS = GOODS_DETAIL
        const val PDP = GOODS_DETAIL
        const val STORE = RouterHost.BASE_URI + "/box/storeIndex"
        const val MALL = STORE
        const val GOODS_HOME = STORE
        const val RECEIVE_RECORD = RouterHost.BASE_URI + "/box/receivingRecord"
        const val SEARCH_RESULT = RouterHost.BASE_URI + "/box/searchResult"
        const val SEARCH = RouterHost.BASE_URI + "/box/search"
        const val BOX_SEARCH = SEARCH
        const val BOX_HOME_INDEX = BOX_HOME
        /**
         * orderFDFS points at /box/buyGoods, a route apart from CASHIER's /box/buyBox.
         */
        const val orderFDFS = RouterHost.BASE_URI + "/box/buyGoods"
    }

    /** How goods are had in the box store. */
    enum class BuyType { purchase, exchange, compose, card }
}
