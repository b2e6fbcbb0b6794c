/*
 * A hot search word of the box store.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxSearchHotEntity(
    var word: String? = null,
)
