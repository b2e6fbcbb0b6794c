/*
 * Renders one CircleDynamicBean row: it loads the avatar with Glide using the default avatar
 * drawable, fills in the nickname, and lays out the content text with its links. bindImages fills
 * the image grid and attaches click listeners, and the image listener turns the bean's images into
 * preview entries.
 */
package cool.dingstock.home.ui.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CircleImageBean
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.util.TextViewUtils
import cool.dingstock.home.databinding.LayoutItemFakeDynamicBinding
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.view.PostImgView
import imagepreview.ImagePreviewInfo

class CircleDynamicBinder : QuickViewBindingItemBinder<CircleDynamicBean, LayoutItemFakeDynamicBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutItemFakeDynamicBinding {
        return LayoutItemFakeDynamicBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<LayoutItemFakeDynamicBinding>,
        data: CircleDynamicBean
    ) {
        // A null user or avatar URL is replaced by an empty string before loading.
        Glide.with(context)
            .load(data.user?.avatarUrl ?: "")
            .placeholder(ContextCompat.getDrawable(context, R.drawable.default_avatar))
            .error(ContextCompat.getDrawable(context, R.drawable.default_avatar))
            .skipMemoryCache(true)
            .into(holder.viewBinding.avatar)
        // A null user leaves the nickname empty.
        holder.viewBinding.nickname.text = data.user?.nickName
        bindContent(holder.viewBinding, data)
    }

    fun bindContent(binding: LayoutItemFakeDynamicBinding, bean: CircleDynamicBean) {
        val content = bean.content
        binding.content.let {
            it.visibility = View.VISIBLE
            it.text = content
            // Rows are recycled, so the line limit is lifted first so the fit measures the full
            // text rather than a cap left from a previous row, and then six lines are enforced.
            it.maxLines = Int.MAX_VALUE
            // 按屏幕宽度减去边距排版文本后再限制行数
            TextViewUtils.fitToWidth(it, (SizeUtils.getScreenWidth() - 27.pxToDp()).toInt())
            it.maxLines = 6
            // A null link list is passed as an empty list, so the text gets no links.
            it.setBetterLink(0, bean.contentLink ?: ArrayList())
        }
    }

    fun bindImages(binding: LayoutItemFakeDynamicBinding, bean: CircleDynamicBean?) {
        val images = bean?.images
        // The grid is hidden when the bean is null, its images are null, or the list is empty.
        if (images.isNullOrEmpty()) {
            binding.postImage.visibility = View.GONE
        } else {
            binding.postImage.visibility = View.VISIBLE
            binding.postImage.setImage(bean)
            binding.postImage.onPostImgViewClickListener = PostImgClickListener()
            // Each listener captures this bean's image list, so taps refer to the images of this
            // row.
            binding.postImage.onImageItemClickListener = ImageItemClickListener(images)
        }
    }

    class PostImgClickListener : PostImgView.OnPostImgViewClickListener {
        override fun onClick() {
        }
    }

    /**
     * Turns the captured images into preview entries when an image inside the grid is tapped.
     */
    class ImageItemClickListener(
        private val images: List<CircleImageBean>
    ) : PostImgView.OnImageItemClickListener {
        override fun onItemClick(entity: Any, position: Int) {
            // Taps whose entity is not a CircleImageBean are ignored.
            if (entity is CircleImageBean) {
                val list = ArrayList<ImagePreviewInfo>()
                if (images.isEmpty()) {
                    return
                }
                for (image in images) {
                    val info = ImagePreviewInfo()
                    info.url = image.url
                    // The full image and the thumbnail use the same URL.
                    info.thumbnailUrl = image.url
                    list.add(info)
                }
            }
        }
    }

}
