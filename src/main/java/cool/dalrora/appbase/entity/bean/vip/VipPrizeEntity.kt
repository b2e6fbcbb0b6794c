/*
 * Mutable holder for a prize's title, decs text and two image URL strings, all null by default.
 */
package cool.dalrora.appbase.entity.bean.vip

data class VipPrizeEntity(
    var title: String? = null,
    var decs: String? = null,
    var qqImgUrl: String? = null,
    var wyImgUrl: String? = null
)
