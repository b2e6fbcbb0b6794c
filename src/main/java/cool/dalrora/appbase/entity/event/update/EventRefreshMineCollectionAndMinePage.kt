package cool.dalrora.appbase.entity.event.update

/**
 * 刷新我的页面和我的收藏页面
 */
class EventRefreshMineCollectionAndMinePage(val pageType: String? = "") {

}
