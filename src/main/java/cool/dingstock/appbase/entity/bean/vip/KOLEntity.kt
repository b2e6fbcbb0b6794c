/*
 * The VIP page's KOL section.
 */
package cool.dingstock.appbase.entity.bean.vip

data class KOLEntity(
    var list: ArrayList<String>? = null,
)
