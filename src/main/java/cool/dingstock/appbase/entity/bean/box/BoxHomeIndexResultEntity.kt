/*
 * The boxes of the box home and the free tries left today.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxHomeIndexResultEntity(
    var list: ArrayList<BoxHomeIndexItemEntity> = arrayListOf(),
    var leftTryTimes: Int = 0,
)
