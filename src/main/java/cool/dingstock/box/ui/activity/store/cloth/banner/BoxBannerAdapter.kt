/*
 * Banner adapter that inflates box_layout_index_banner for every page and loads each item's
 * imageUrl into its ShapeableImageView with a corner value of 8F.
 */
package cool.dingstock.box.ui.activity.store.cloth.banner

import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity
import cool.dingstock.appbase.ext.loadWithCorner
import cool.dingstock.box.R

class BoxBannerAdapter : BaseBannerAdapter<BoxIndexIconEntity>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.box_layout_index_banner
    }

    override fun bindData(
        holder: BaseViewHolder<BoxIndexIconEntity>,
        data: BoxIndexIconEntity?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.findViewById<ShapeableImageView>(R.id.shop_index_banner_image)
        // data is nullable here, and a null item passes a null URL to loadWithCorner.
        imageView.loadWithCorner(data?.imageUrl, 8F)
    }
}
