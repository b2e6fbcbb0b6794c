/*
 * One selectable filter option, tied to its group through parentId.
 */
package cool.dingstock.uikit.filter.pop

data class FilterChildEntity(
    val name: String,
    val id: String,
    var isSelected: Boolean,
    val parentId: String,
    val isTotal: Boolean,
)
