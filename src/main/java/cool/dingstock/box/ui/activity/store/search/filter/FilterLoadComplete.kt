/*
 * Renders the String end-of-list marker row. convert does nothing, so the marker's text is never
 * shown and the row shows only its inflated layout.
 */
package cool.dingstock.box.ui.activity.store.search.filter

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder

/**
 * 加载完成的数据项
 */
class FilterLoadComplete: BaseItemBinder<String, FilterLoadCompleteViewModel>() {
    override fun convert(holder: FilterLoadCompleteViewModel, data: String) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterLoadCompleteViewModel {
        return FilterLoadCompleteViewModel.inflate3(parent)
    }
}
