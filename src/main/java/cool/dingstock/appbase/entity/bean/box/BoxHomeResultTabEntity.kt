/*
 * The box home header: titles, search hint, icons and store tabs.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxHomeResultTabEntity(
    var title: String? = null,
    var subTitle: String? = null,
    var searchPlaceholder: String? = null,
    var serviceDescUrl: String? = null,
    var shopcartCount: Int? = null,
    var currentTab: String? = null,
    var iconList: ArrayList<BoxHomeIconGroupEntity>? = null,
    var tabList: ArrayList<BoxTabEntity>? = null,
)
