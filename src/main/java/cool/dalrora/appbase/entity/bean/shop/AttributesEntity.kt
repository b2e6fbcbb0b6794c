/*
 * A filter group of the store.
 */
package cool.dalrora.appbase.entity.bean.shop

data class AttributesEntity(
    var id: String? = null,
    var name: String? = null,
    var list: ArrayList<String>? = null,
)
