/*
 * Binds a plain String item as a section title: onCreateViewHolder builds the holder and convert
 * copies the string into its text view.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder

/**
 * @Description 大分类-标题
 */
class BoxCategoryContentTitleBinder :
    BaseItemBinder<String, BoxCategoryContentTitleViewModel>() {

    /**
     * The whole item is the String itself, so it is shown as it is.
     */
    override fun convert(holder: BoxCategoryContentTitleViewModel, data: String) {
        holder.title.text = data
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxCategoryContentTitleViewModel {
        return BoxCategoryContentTitleViewModel.create(parent)
    }
}
