/*
 * Binds a top-level category entity into a menu row and styles it by its selection flag: selected
 * rows are bold at 15, others use the default typeface at 13.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.graphics.Typeface
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryEntity

class BoxCategoryMenuBinder : BaseItemBinder<BoxCategoryEntity, BoxCategoryMenuViewHolder>() {

    override fun convert(holder: BoxCategoryMenuViewHolder, data: BoxCategoryEntity) {
        // isSelected is nullable, so comparing with true treats null as not selected; setting the
        // view's own selected state lets any state-based resources on it follow along.
        holder.name.isSelected = data.isSelected == true
        holder.name.text = data.name
        // Both branches set typeface and size because holders are recycled; otherwise a reused row
        // could keep bold text after being deselected.
        if (data.isSelected == true) {
            holder.name.apply {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 15f
            }
        } else {
            holder.name.apply {
                typeface = Typeface.DEFAULT
                textSize = 13f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxCategoryMenuViewHolder {
        return BoxCategoryMenuViewHolder.create(parent)
    }

}
