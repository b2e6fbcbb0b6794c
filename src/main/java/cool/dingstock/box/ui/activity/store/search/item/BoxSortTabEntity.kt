package cool.dingstock.box.ui.activity.store.search.item

/**
 * 商城搜索Tab实体
 */
data class BoxSortTabEntity(
    val id: String?,
    val name: String?,
    val type: String?,
    var sortOrder: SortOrderEnum = SortOrderEnum.SortDefault,
    val typeTab: TabTypeEnum = TabTypeEnum.SORT,
    var chosen: Boolean = false,
)
