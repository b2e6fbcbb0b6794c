/*
 * Shows one goods detail image at full screen width with a height that follows the bitmap's aspect
 * ratio. convert tags the ImageView with the bound entity and asks Glide for a bitmap, skipping
 * the memory cache. The callback then resizes the view before setting the bitmap, so tall and wide
 * images keep their proportions.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxGoodsImageEntity
import cool.dingstock.box.R
import cool.dingstock.lib_base.util.SizeUtils

/**
 *  Description:商品详情图片
 */
class BoxImgItemBinder: DcBaseItemBinder<BoxGoodsImageEntity, ImgItemVH>() {
    override fun convert(holder: ImgItemVH, data: BoxGoodsImageEntity) {

        // The tag records which entity this possibly recycled view now shows, so the callback can
        // tell whether its bitmap still belongs here.
        holder.image.tag = data
        Glide.with(context)
            .asBitmap()
            .skipMemoryCache(true)
            .load(data.url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // Identity check: if the holder was rebound to another entity while loading,
                    // this late bitmap is dropped instead of overwriting the newer image.
                    if (holder.image.tag !== data) return
                    //计算屏幕一样宽，高度自适应
                    holder.image.let { img ->
                        val lp: ViewGroup.LayoutParams = img.layoutParams
                        // Example: a 1000×2000 bitmap gives a ratio of 2.0, so on a
                        // 1080-pixel-wide screen the view height becomes 2160.
                        val height: Float = resource.height.toFloat() / (resource.width.toFloat())
                        lp.height = (SizeUtils.getScreenWidth() * height).toInt()
                        img.layoutParams = lp
                    }
                    holder.image.setImageBitmap(resource)

                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgItemVH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.box_goods_details_img_item_layout,
            parent,
            false
        )

        return ImgItemVH(view)
    }
}
