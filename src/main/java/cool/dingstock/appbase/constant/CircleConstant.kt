package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the community screens. Each is the app host (RouterHost) plus the screen's path.
 */
object CircleConstant {
    object Uri {
        const val CIRCLE_DYNAMIC_EDIT = RouterHost.BASE_URI + "/circle/edit"
        const val DEAL_DETAILS = RouterHost.BASE_URI + "/circle/dealDetails"
        const val FIND_PARTY_DETAIL = RouterHost.BASE_URI + "/community/partyDetails"
        const val FIND_TOPIC_DETAIL = RouterHost.BASE_URI + "/community/talk"
        const val HOT_RANK_DETAIL = RouterHost.BASE_URI + "/community/hotRank"
        const val POST_LOCATION = RouterHost.BASE_URI + "/circle/location"
        const val SELECT_CITY = RouterHost.BASE_URI + "/circle/select/city"
    }
}
