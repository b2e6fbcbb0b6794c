/*
 * The hot search words of the box store.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxSearchHotListEntity(
    var list: ArrayList<BoxSearchHotEntity>? = null,
)
