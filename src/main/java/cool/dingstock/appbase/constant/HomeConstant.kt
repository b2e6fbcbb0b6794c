package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the home, raffle and lab screens. Each is the app host (RouterHost) plus the screen's path.
 */
object HomeConstant {
    object Uri {
        const val BP_GOODS_DETAIL = RouterHost.BASE_URI + "/home/sneaker/good"
        const val BP_LINK_PARSE = RouterHost.BASE_URI + "/bp/parse"
        const val DETAIL = RouterHost.BASE_URI + "/product/raffle"
        const val HEAVY_RELEASE = RouterHost.BASE_URI + "/calendar/heavy/release"
        const val MINE_WITHDRAWAL = RouterHost.BASE_URI + "/bp/withdrawal"
        const val MINE_WITHDRAWAL_RECORD = RouterHost.BASE_URI + "/bp/withdrawalRecord"
        const val REGION_COMMENT = RouterHost.BASE_URI + "/region/comment"
        const val REGION_RAFFLE = RouterHost.BASE_URI + "/region/raffle"
        const val REMIND_LIST = RouterHost.BASE_URI + "/bp/remindlist"
        const val TAB = RouterHost.BASE_URI + "/home/tab"
    }
}
