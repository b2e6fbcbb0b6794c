package app.filter

/**
 * 筛选项实体。
 */
data class FilterChildEntity(
    val name: String,
    val id: String,
    var isSelected: Boolean,
    val parentId: String,
    val isTotal: Boolean = false
)
