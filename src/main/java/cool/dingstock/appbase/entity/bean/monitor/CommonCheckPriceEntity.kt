/*
 * A goods whose price or stock can be checked.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class CommonCheckPriceEntity(
    var id: String? = null,
    var imageUrl: String? = null,
    var hasSelected: Boolean = false,
)
