package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the user-center screens. Each is the app host (RouterHost) plus the screen's path.
 */
object MineConstant {
    object Uri {
        const val DYNAMIC = RouterHost.BASE_URI + "/mine/dynamic"
        const val FOLLOW = RouterHost.BASE_URI + "/mine/follow"
        const val METAL_LIST = RouterHost.BASE_URI + "/mine/medalList"
        const val SCORE_INDEX = RouterHost.BASE_URI + "/score/index"
        const val Shield = RouterHost.BASE_URI + "/setting/shield"
        const val VIP_CENTER = RouterHost.BASE_URI + "/vip/center"
    }
}
