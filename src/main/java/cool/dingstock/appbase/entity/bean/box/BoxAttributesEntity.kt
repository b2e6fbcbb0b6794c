/*
 * A filter group of the box store search: id, name and its values.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxAttributesEntity(
    var id: String? = null,
    var name: String? = null,
    var list: ArrayList<String>? = null,
)
