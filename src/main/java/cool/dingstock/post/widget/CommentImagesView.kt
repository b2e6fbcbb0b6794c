/*
 * Shows a comment's pictures either as a four-column grid or as one image sized to its aspect
 * ratio. setupCommentImage picks the mode: a non-empty list fills `images` and the grid adapter,
 * and otherwise bindSingleImage shows the static/dynamic pair. Tapping a grid cell opens
 * openImagePreview at that cell's position, and tapping the single image goes through
 * onSingleImageClick. imageCount is shared with ViewItemBinder, which uses it to round only the
 * outer corners of the grid. It must hold the new count before the adapter binds rows.
 */
package cool.dingstock.post.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import cool.dingstock.appbase.entity.bean.upload.ImageEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.recyclerview.decotation.GridSpacingItemDecoration
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.R
import cool.dingstock.post.databinding.CommunityLayoutItemGodCommentImgBinding
import cool.dingstock.post.databinding.CommunityLayoutViewCommentImagesBinding
import imageloader.ImagePreviewer
import imageloader.ImageLoader2
import imagepreview.ImagePreviewInfo

class CommentImagesView : FrameLayout {
    private val binding: CommunityLayoutViewCommentImagesBinding
    private val adapter = BaseBinderAdapter()
    /**
     * Source list for grid previews, cleared on every setup so images from an earlier bind never
     * reach the previewer.
     */
    private val images = mutableListOf<ImageEntity>()
    /**
     * Read by applyCornerShape during row binding, so it is assigned before adapter.setList.
     */
    private var imageCount = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context,
        attrs,
        defStyleAttr) {
        binding = CommunityLayoutViewCommentImagesBinding.bind(inflate(context,
            R.layout.community_layout_view_comment_images,
            this))

        // Runs after binding is assigned because it reaches rvCommentPics through it.
        initRecyclerView()
    }

    fun setupCommentImage(
        staticImg: ImageEntity?,
        dynamicImg: ImageEntity?,
        staticImgList: List<ImageEntity>?,
    ) {
        images.clear()
        staticImgList?.let { images.addAll(it) }
        imageCount = staticImgList?.size ?: 0
        // With no list and neither single image, the whole image layer is hidden.
        if (imageCount == 0 && staticImg == null && dynamicImg == null) {
            binding.imageContainer.isVisible = false
        } else {
            binding.imageContainer.isVisible = true
            // A non-empty list wins, and staticImg and dynamicImg are then ignored.
            if (imageCount > 0) {
                binding.rvCommentPics.isVisible = true
                binding.layoutSingleImage.isGone = true
                adapter.setList(staticImgList)
            } else {
                binding.rvCommentPics.isGone = true
                bindSingleImage(staticImg, dynamicImg)
            }
        }
    }

    private fun bindSingleImage(circleImg: ImageEntity?, dynamicCircleImg: ImageEntity?) {
        binding.layoutSingleImage.isVisible = true
        circleImg?.let {
            binding.godCommentGifTag.isVisible = false
            // The longer side is fixed at 100dp and the shorter one scales, e.g. 800x400 gives
            // 100dp by 50dp. A zero or negative dimension keeps the 100dp square.
            var w = it.width
            var h = it.height

            var commentImgWidth = SizeUtils.dpToPx(100f)
            var commentImgHeight = SizeUtils.dpToPx(100f)
            val params = binding.godCommentIv.layoutParams
            if (w > 0 && h > 0) {
                if (w > h) {
                    commentImgWidth = SizeUtils.dpToPx(100f)
                    commentImgHeight = (commentImgWidth.toFloat() * h / w).toInt()
                } else {
                    commentImgHeight = SizeUtils.dpToPx(100f)
                    commentImgWidth = (commentImgHeight.toFloat() * w / h).toInt()
                }
            }
            params.width = commentImgWidth
            params.height = commentImgHeight
            binding.godCommentIv.layoutParams = params
            // The GIF tag is hidden first, and the loader gets both the dynamic and static urls
            // with a 6f radius.
            ImageLoader2.loadWithGifTag(
                context,
                binding.godCommentIv,
                binding.godCommentGifTag,
                dynamicCircleImg?.url,
                circleImg.url,
                6f,
                true
            )

        }
        // Set even when circleImg is null; onSingleImageClick then returns early because it finds
        // no url.
        binding.godCommentIv.setOnClickListener {
            onSingleImageClick(circleImg, dynamicCircleImg, this, it)
        }
    }

    /**
     * Previews the whole `images` list starting at the tapped position, and does nothing when no
     * grid list was set.
     */
    fun openImagePreview(circleImg: ImageEntity?, position: Int) {
        if (images.isEmpty()) return
        val imagePreviewer = ImagePreviewer()
        imagePreviewer.previewAt(context, position, images)
    }

    inner class ViewItemBinder :
        QuickViewBindingItemBinder<ImageEntity, CommunityLayoutItemGodCommentImgBinding>() {

        /**
         * Computed once per binder instance and shared by every cell.
         */
        val cornerRadius: Float = 6.dpToPx().toFloat()

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): CommunityLayoutItemGodCommentImgBinding {
            return CommunityLayoutItemGodCommentImgBinding.inflate(
                layoutInflater, parent, false
            )
        }

        override fun convert(
            holder: BinderVBHolder<CommunityLayoutItemGodCommentImgBinding>, data: ImageEntity
        ) {
            val binding = holder.viewBinding

            binding.godCommentIv.applyCornerShape(holder.bindingAdapterPosition)
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later list moves.
            binding.wrapper.setOnShakeProofClickListener {
                openImagePreview(data, holder.bindingAdapterPosition)
            }
            Glide.with(binding.godCommentIv).load(data.url).into(binding.godCommentIv)
        }

        private fun ShapeableImageView.applyCornerShape(position: Int) {
            // Calculate column and row indices in a 4-column grid
            val column = position % 4
            // For example, with 6 images position 5 is row 1, column 1.
            val row = position / 4

            // Calculate the total number of rows
            val totalRows = (imageCount + 3) / 4

            // Calculate the number of items in the last row (if not fully filled)
            val lastRowItems = imageCount % 4

            // Initialize the rounded corners
            var topLeft = 0f
            var topRight = 0f
            var bottomLeft = 0f
            var bottomRight = 0f

            // With 1 to 4 images only the first cell's left corners and the last cell's right
            // corners are rounded. A single image gets all four corners.
            if (totalRows == 1) {
                // If there's only one row, round the corners based on the column position
                topLeft = if (position == 0) cornerRadius else 0f
                topRight = if (position == imageCount - 1) cornerRadius else 0f
                bottomLeft = topLeft
                bottomRight = topRight
            } else {
                // If there are multiple rows, round the corners based on the row and column position
                if (row == 0) {
                    topLeft = if (position == 0) cornerRadius else 0f
                    // Position 3 closes the first full row, so it takes the top-right corner.
                    topRight = if (position == 3) cornerRadius else 0f
                } else if (row == totalRows - 1) {
                    // Middle rows keep all corners square, and only the first column of the last
                    // row gets bottom-left.
                    bottomLeft = if (column == 0) cornerRadius else 0f
                    // Bottom-right follows the actual last item, e.g. position 5 of 6, not column
                    // 3.
                    bottomRight = if (position == imageCount - 1) cornerRadius else 0f
                }
            }

            // Build and set the shape appearance model with the calculated corner radii
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, topLeft)
                .setTopRightCorner(CornerFamily.ROUNDED, topRight)
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
                .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight).build()
        }
    }

    private fun initRecyclerView() {
        adapter.addItemBinder(ImageEntity::class.java, ViewItemBinder())
        binding.rvCommentPics.adapter = adapter
        // The span of 4 must match the `% 4` and `/ 4` used in applyCornerShape, or corners land
        // on the wrong cells.
        val layoutManager = GridLayoutManager(binding.rvCommentPics.context, 4)
        binding.rvCommentPics.layoutManager = layoutManager

        // Add ItemDecoration
        val spacingInPixels = 4.dpToPx().toInt()

        val decoration = GridSpacingItemDecoration(spacingInPixels, false)
        binding.rvCommentPics.addItemDecoration(decoration)
    }

    companion object {

        /**
         * Lives in the companion, so the view is passed in explicitly to reach its context and
         * binding.
         */
        private fun onSingleImageClick(
            circleImg: ImageEntity?,
            dynamicCircleImg: ImageEntity?,
            commentImagesView: CommentImagesView,
            it: View?,
        ) {
            val images = mutableListOf<ImagePreviewInfo>()
            val imageInfo = ImagePreviewInfo()
            // The preview url prefers the dynamic image and falls back to the static one, while
            // dynamicUrl carries the static url.
            imageInfo.url = dynamicCircleImg?.url ?: circleImg?.url
            imageInfo.dynamicUrl = circleImg?.url
            // With no url at all, neither the preview nor the GIF reload happens.
            if (imageInfo.url.isNullOrEmpty()) return
            images.add(imageInfo)
            val imagePreviewer = ImagePreviewer()
            imagePreviewer.preview(
                commentImagesView.context, images
            )

            // When the dynamic url is a GIF, the tag is shown and, 300 ms later, the dynamic image
            // is loaded into the thumbnail.
            if (ImageLoader2.isGif(dynamicCircleImg?.url)) {
                commentImagesView.binding.godCommentGifTag.isVisible = true
                commentImagesView.binding.godCommentGifTag.postDelayed({
                    loadGodCommentImage(dynamicCircleImg, commentImagesView)
                }, 300)
            }
        }

        /**
         * Loads with a 4f radius, unlike the 6f used by bindSingleImage.
         */
        private fun loadGodCommentImage(circleImg: ImageEntity?, commentImagesView: CommentImagesView) {
            ImageLoader2.loadImage(
                circleImg?.url, commentImagesView.binding.godCommentIv, commentImagesView.context, 4f
            )
        }
    }
}
