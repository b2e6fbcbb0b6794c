/*
 * Shows one chosen photo in an edit grid as a rounded image and passes taps on its delete icon to
 * a listener. bind prefers the photo's uri and loads it with a 5f corner. Without a uri it loads
 * the path only when the path begins with "http", so a local path with no uri shows no image. The
 * listener, set through setActionListener, receives this item itself, so the caller can tell which
 * photo to remove.
 */
package cool.dingstock.appbase.adapter.itembinder

import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.CircleItemDynamicEditPhotoBinding
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder
import imageloader.ImageLoader2

class CircleDynamicEditPhotoItem(data: PhotoBean) : BaseItem<PhotoBean,CircleItemDynamicEditPhotoBinding>(data) {
    /**
     * 点击回调事件
     */
    private var clickListener: ((CircleDynamicEditPhotoItem) -> Unit)? = null

    companion object {
        /**
         * getViewType returns this value, which keeps these items apart from other item kinds in
         * the same list.
         */
        const val VIEW_TYPE = 101
    }

    override fun bind(holder: BaseViewHolder, position: Int, itemCount: Int) {
        // With no data, bind returns early: no image is loaded and no delete handler is set.
        val photoBean = data ?: return
        val viewBinding = vb
        // If the view binding is absent, nothing is loaded and the delete icon keeps whatever
        // handler it had before.
        if (null != viewBinding) {
            if (photoBean.uri != null) {
                ImageLoader2.loadUriWithCorner(photoBean.uri, viewBinding.photoIv, holder.context, 5f)
            } else {
                val path = photoBean.path
                if (path?.startsWith("https") == true || path?.startsWith("http") == true) {
                    path.let {
                        ImageLoader2.loadUrlWithCorner(it, viewBinding.photoIv, holder.context, 5f)
                    }
                }
            }
            photoBean.path
            // clickListener is read when the tap happens, not at bind time, so a listener set
            // after binding still receives taps.
            viewBinding.delIv.setOnClickListener {
                clickListener?.invoke(this)
            }
        }
    }

    override fun unbind(holder: BaseViewHolder, position: Int, itemCount: Int) {

    }

    /**
     * 设置按钮的回调监听
     */
    fun setActionListener(actionListener: (CircleDynamicEditPhotoItem) -> Unit) {
        // Only one listener is kept, and each call replaces the previous one.
        this.clickListener = actionListener
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.circle_item_dynamic_edit_photo
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }

}
