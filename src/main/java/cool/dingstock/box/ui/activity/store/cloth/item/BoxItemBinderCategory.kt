/*
 * Binds category cells. It sizes the content height from the holder's itemWidth, then sets the
 * title and loads the icon; the width is left to the layout.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity
import cool.dingstock.appbase.ext.dpF
import cool.dingstock.appbase.ext.load

class BoxItemBinderCategory :
    BaseItemBinder<BoxIndexIconEntity, BoxCategoryItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxCategoryItemViewHolder {
        return BoxCategoryItemViewHolder.create(parent)
    }

    override fun convert(holder: BoxCategoryItemViewHolder, data: BoxIndexIconEntity) {
        // The height is itemWidth minus 6dp, truncated: with itemWidth 177.6 and 6dp = 18px, the
        // result is 159.
        holder.contentLayout.layoutParams.height = (holder.itemWidth - 6.dpF()).toInt()
        holder.nameView.text = data.title
        holder.iconView.load(data.icon)
    }
}
