/*
 * Binds one filter row by putting the entity's name into the text view and its selected flag into
 * the icon's selected state. Holders come from the holder's companion inflate helper.
 */
package cool.dingstock.box.ui.activity.store.search.filter

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxSearchFilterEntity

/**
 * 筛选全部项表项
 */
class BoxFilterAllItemBinder :
    BaseItemBinder<BoxSearchFilterEntity, BoxFilterAllItemViewModel>() {
    override fun convert(holder: BoxFilterAllItemViewModel, data: BoxSearchFilterEntity) {
        holder.name.text = data.name
        // Rebinding after notifyItemChanged is how toggles and clears reach the screen.
        holder.icon.isSelected = data.selected
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxFilterAllItemViewModel {
        return BoxFilterAllItemViewModel.Companion.inflate(parent)
    }

}
