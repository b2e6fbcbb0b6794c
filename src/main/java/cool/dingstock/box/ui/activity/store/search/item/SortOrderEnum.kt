/*
 * Fixed sort states, each pairing a direction value (null for none, 1 ascending, -1 descending)
 * with the icon a sortable tab shows.
 */
package cool.dingstock.box.ui.activity.store.search.item

import androidx.annotation.DrawableRes

import cool.dingstock.box.R

sealed class SortOrderEnum(val sortOrder: Int?, @DrawableRes val sortIcon: Int) {
    object SortDefault : SortOrderEnum(null, R.drawable.box_icon_sort_default)
    object SortAscending : SortOrderEnum(1, R.drawable.box_icon_sort_ascending)
    object SortDescending : SortOrderEnum(-1, R.drawable.box_icon_sort_descending)
}
