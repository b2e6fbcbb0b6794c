/*
 * Binds each search filter entry into one grid cell: the holder comes from
 * FilterGridViewModel.create, and convert copies the entry's name and selected flag onto the
 * label.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.appbase.entity.bean.box.BoxSearchFilterEntity

class FilterGridItemBinder : BaseItemBinder<BoxSearchFilterEntity, FilterGridViewModel>() {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: FilterGridViewModel, data: BoxSearchFilterEntity) {
        holder.nameView.text = data.name
        // Selection is shown only through the label's selected state, so any selected-state
        // styling follows the entity's flag.
        holder.nameView.isSelected = data.selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGridViewModel {
        return FilterGridViewModel.create(parent)
    }
}
