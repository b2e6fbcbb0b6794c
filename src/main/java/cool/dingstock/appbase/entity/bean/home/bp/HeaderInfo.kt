/*
 * The header of a shopping-assistant page.
 */
package cool.dingstock.appbase.entity.bean.home.bp

import cool.dalrora.appbase.entity.bean.home.bp.Banners

/**
 * The header's texts and picture, plus its own banner list; every field is nullable and starts as
 * null.
 */
data class HeaderInfo(
    var title: String? = null,
    var desc: String? = null,
    var headerDesc: String? = null,
    var headerImgUrl: String? = null,
    var searchPlaceholder: String? = null,
    var monitorMenuId: String? = null,
    var banners: ArrayList<Banners>? = null,
)
