/*
 * Binds a second-level category entity into an image item: onCreateViewHolder builds the holder
 * and convert hands the entity's image URL to the loadCorner extension on the holder's image view.
 */
package cool.dingstock.box.ui.activity.store.category.item

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.box.category.BoxCategorySecondEntity
import cool.dingstock.appbase.ext.loadCorner

/**
 * @Description 大分类-二级分类
 */
class BoxCategoryContentImageBinder : BaseItemBinder<BoxCategorySecondEntity, BoxCategoryContentImageViewModel>() {

    /**
     * Only the image is bound; this item shows no text.
     */
    override fun convert(holder: BoxCategoryContentImageViewModel, data: BoxCategorySecondEntity) {
        holder.image.loadCorner(data.imageUrl)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoxCategoryContentImageViewModel {
        return BoxCategoryContentImageViewModel.create(parent)
    }
}
