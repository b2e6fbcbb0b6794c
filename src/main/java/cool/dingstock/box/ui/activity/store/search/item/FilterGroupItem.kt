/*
 * Binds a filter attribute group into a header row, writing the group name into two labels; the
 * holder comes from FilterGroupViewModel.create.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity

class FilterGroupItem: BaseItemBinder<BoxAttributesEntity, FilterGroupViewModel>() {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: FilterGroupViewModel, data: BoxAttributesEntity) {
        holder.recommendView.text = "${data.name}"
        // The second label puts 全部 before the name; for example, a group named 颜色 shows 全部颜色.
        holder.allView.text = "全部${data.name}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewModel {
        return FilterGroupViewModel.create(parent)
    }
}
