/*
 * The boxes of the box home and the free tries left today.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxHomeIndexResultEntity(
    var list: ArrayList<BoxHomeIndexItemEntity> = arrayListOf(),
    var leftTryTimes: Int = 0,
    /** The box home's title; empty keeps the page's own. */
    var title: String = "",
)
