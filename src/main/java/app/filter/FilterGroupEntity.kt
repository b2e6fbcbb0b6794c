/*
 * Filter category with mutable child options. Selection is derived on each call by filtering
 * children on isSelected, so it reflects later changes to them.
 */
package app.filter

/**
 * 筛选项的类目实体。
 */
data class FilterGroupEntity(
    val name: String,
    val children: MutableList<FilterChildEntity> = mutableListOf(),
    val id: String,
    var canMultipleChoice: Boolean = false
) {
    fun selectedChildren(): List<FilterChildEntity> = children.filter { it.isSelected }

    /**
     * 以分组 id 为键，汇总已选子项的 id。
     */
    fun toSelectionMap(): HashMap<String, List<String>> = hashMapOf(
        id to selectedChildren().map { it.id }
    )
}
