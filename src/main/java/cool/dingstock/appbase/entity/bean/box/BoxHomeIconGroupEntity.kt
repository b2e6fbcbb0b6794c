/*
 * A group of icons (or banners) of the box home.
 */
package cool.dingstock.appbase.entity.bean.box

import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity

data class BoxHomeIconGroupEntity(
    var type: String? = null,
    var list: ArrayList<BoxIndexIconEntity>? = null,
)
