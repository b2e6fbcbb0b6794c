/*
 * Binds a third-level category entity into a grid cell: onCreateViewHolder builds the holder from
 * its layout, and convert writes the entity's image URL into the cover and its name into the
 * title.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryThirdEntity
import cool.dingstock.appbase.ext.load

/**
 * @Description 大分类-三级分类
 */
class BoxCategoryContentGrid : BaseItemBinder<BoxCategoryThirdEntity, BoxCategoryContentGridViewModel>() {

    /**
     * Runs on every bind, including recycled holders, so both views are overwritten each time and
     * no earlier item's cover or name stays behind.
     */
    override fun convert(holder: BoxCategoryContentGridViewModel, data: BoxCategoryThirdEntity) {
        holder.cover.load(data.imageUrl)
        holder.title.text = data.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxCategoryContentGridViewModel {
        return BoxCategoryContentGridViewModel.create(parent)
    }

}
