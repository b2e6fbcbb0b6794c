/*
 * Tab kind: SortTabItem shows a filter icon only for FILTER.
 */
package cool.dingstock.box.ui.activity.store.search.item

enum class TabTypeEnum {
    SORT,
    FILTER
}
