/*
 * Binds brand cells. Each bind sets the root width and the image container height to the holder's
 * precomputed itemWidth, which makes the image area square. It then sets the title and loads the
 * icon.
 */
package cool.dingstock.box.ui.activity.store.cloth.item

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity
import cool.dingstock.appbase.ext.load

class BoxItemBinderBrand : BaseItemBinder<BoxIndexIconEntity, BoxItemBinderBrandViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxItemBinderBrandViewHolder {
        return BoxItemBinderBrandViewHolder.create(parent)
    }

    override fun convert(holder: BoxItemBinderBrandViewHolder, data: BoxIndexIconEntity) {
        // toInt truncates the width, so 222.7 becomes 222; width and height use the same value and
        // stay equal.
        holder.rootLayout.layoutParams.width = holder.itemWidth.toInt()
        holder.imageContainer.layoutParams.height = holder.itemWidth.toInt()
        holder.nameView.text = data.title
        holder.iconView.load(data.icon)
    }
}
