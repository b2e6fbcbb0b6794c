/*
 * Where a post item is shown; the item adapts its look and actions to it.
 */
package cool.dingstock.appbase.entity.bean.circle

enum class PostItemShowWhere {
    Default,
    Detail,
    Latest,
    HomeRecommend,
    TalkDetail,
    TalkHomePage,
    FollowHomePage,
    Nearby,
    SearchResult,
    SERIES_DETAIL,
    HotTalkDetails,
    PartyDetails,
}
