/*
 * Lays out up to nine post images, either as one image sized from its own aspect ratio or as a
 * grid of fixed cells sized from the screen width. setImage is the entry point: it caps the list
 * at nine, chooses single or grid mode, and sends the list to a bind function for that count. Each
 * grid bind function puts images into chosen cells through bindImage, then sizes those cells with
 * setItemHeight or setImgGoldenRatio. Cell clicks report the bean and index stored as view tags,
 * and clicks on the grid container go to onPostImgViewClickListener.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CircleImageBean
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.R
import imageloader.ImageLoader2

class PostImgView(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    /**
     * Receives the clicked image's bean (stored as a view tag) and its index in the list; the
     * single image always reports index 0.
     */
    interface OnImageItemClickListener {
        fun onItemClick(imageBean: Any, position: Int)
    }

    /**
     * Fired by clicks on the grid container itself, not on single cells.
     */
    interface OnPostImgViewClickListener {
        fun onClick()
    }

    private val rootView: View
    private val singleImageView: RoundImageView
    var onImageItemClickListener: OnImageItemClickListener? = null
    var onPostImgViewClickListener: OnPostImgViewClickListener? = null

    // 最多9个格子，最多三行三列
    private val imageGrid = ArrayList<ArrayList<ImageView>>()
    private val imageContainer: ViewGroup

    /**
     * 左右边距，单位dp
     */
    private var horizontalPaddingDp = 27

    /**
     * 图片容器的左右边距，单位dp
     */
    private var horizontalMarginDp = 27

    /**
     * 横向间距，单位dp
     */
    private var gridSpacingDp = 3

    /**
     * 图片黄金比例
     */
    private var imageRatio = 0.495

    init {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.post_img_view_layout,
            this,
            true
        )
        imageContainer = rootView.findViewById(R.id.circle_item_dynamic_image_container)
        singleImageView = rootView.findViewById(R.id.circle_item_dynamic_iv)
        // Row order matters: row 0 holds post_img_11..13, row 1 holds 21..23 and row 2 holds
        // 31..33, matching the [row][column] indexes used by the bind functions.
        imageGrid.apply {
            val rows = arrayListOf(
                rootView.findViewById<ImageView>(R.id.post_img_11),
                rootView.findViewById(R.id.post_img_12),
                rootView.findViewById(R.id.post_img_13)
            )
            val rows2 = arrayListOf(
                rootView.findViewById<ImageView>(R.id.post_img_21),
                rootView.findViewById(R.id.post_img_22),
                rootView.findViewById(R.id.post_img_23)
            )
            val rows3 = arrayListOf(
                rootView.findViewById<ImageView>(R.id.post_img_31),
                rootView.findViewById(R.id.post_img_32),
                rootView.findViewById(R.id.post_img_33)
            )
            imageGrid.add(rows)
            imageGrid.add(rows2)
            imageGrid.add(rows3)
        }
        imageGrid.forEach { row ->
            row.forEach {
                // Relies on bindImage having set both tags before a click; a missing position
                // falls back to 0.
                it.setOnClickListener { view ->
                    val imageBean = view.getTag(R.id.iv_entity)
                    val position = view.getTag(R.id.iv_position) as? Int
                    onImageItemClickListener?.onItemClick(imageBean!!, position ?: 0)
                }
            }
        }
    }


    /**
     * Can be called again on the same view, so every call resets visibility and re-binds. A null
     * item, or null or empty images, hides the whole view and returns. Any exception during
     * binding also hides the whole view.
     */
    fun setImage(item: CircleDynamicBean?) {
        try {
            var images = item?.images

            if (images.isNullOrEmpty()) {
                rootView.visibility = View.GONE
                return
            }

            imageContainer.setOnClickListener {
                onPostImgViewClickListener?.onClick()
            }
            rootView.visibility = View.VISIBLE
            // A list of 12 keeps only its first nine entries; no layout exists for more than nine.
            if (images.size > 9) {
                images = images.subList(0, 9)
            }

            // Both modes are hidden first so a previous call's mode does not stay visible.
            singleImageView.visibility = View.GONE
            imageContainer.visibility = View.GONE

            when (images.size) {
                1 -> singleImageView.visibility = View.VISIBLE
                else -> {
                    imageContainer.visibility = View.VISIBLE
                    // Must run before the bind functions below: it calls setGoneIf(true) on every
                    // cell, and bindImage then calls setGoneIf(false) only on the cells it fills,
                    // so unused cells keep the state set here.
                    showGridImages()
                }
            }

            when (images.size) {
                1 -> bindSingleImage(images)
                2 -> bindTwoImages(images)
                3 -> bindThreeImages(images)
                4 -> bindFourImages(images)
                5 -> bindFiveImages(images)
                6 -> bindSixImages(images)
                7 -> bindSevenImages(images)
                8 -> bindEightImages(images)
                9 -> bindNineImages(images)
            }
        } catch (e: Exception) {
            rootView.setGoneIf(true)
        }
    }


    /**
     * 按黄金比例设置图片高度
     */
    private fun setImgGoldenRatio(iv: ImageView) {
        // The result is in pixels: screen width minus 54dp. At 1080px wide and 3 px per dp, 1080 -
        // 162 = 918, and 918 * 0.495 gives a height of 454.
        val imgWidthDp = ScreenUtil.getScreenWidth(context) - (horizontalMarginDp + horizontalPaddingDp).dpToPx()
        val layoutParams = iv.layoutParams
        layoutParams.height = (imgWidthDp * imageRatio).toInt()
        iv.layoutParams = layoutParams
    }


    /**
     * Sets only the height, to the width one of square equal cells would get. For square 3 the
     * reserved space is 27 + 27 + 3 * 2 = 60dp. At 1080px and 3 px per dp that is (1080 - 180) / 3
     * = 300px.
     */
    private fun setItemHeight(view: ImageView, square: Int) {
        val dp = (horizontalMarginDp + horizontalPaddingDp + gridSpacingDp * (square - 1))
        val imgSize = (ScreenUtil.getScreenWidth(context) - dp.dpToPx()) / square
        val layoutParams = view.layoutParams
        layoutParams.height = imgSize.toInt()
        view.layoutParams = layoutParams
    }

    // 动态计算布局结构


    private fun bindTwoImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[0][0].run {
            setItemHeight(this, 2)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 2)
        }
    }

    /**
     * One full row of three cells.
     */
    private fun bindThreeImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[0][2].bindImage(list, 2)
        imageGrid[0][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][2].run {
            setItemHeight(this, 3)
        }
    }

    /**
     * A 2x2 block in the first two columns of rows 0 and 1.
     */
    private fun bindFourImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[1][0].bindImage(list, 2)
        imageGrid[1][1].bindImage(list, 3)
        imageGrid[0][0].run {
            setItemHeight(this, 2)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 2)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 2)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 2)
        }
    }

    /**
     * Two half-width cells on top, then three third-width cells in row 1; row 0 column 2 is not
     * bound.
     */
    private fun bindFiveImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[1][0].bindImage(list, 2)
        imageGrid[1][1].bindImage(list, 3)
        imageGrid[1][2].bindImage(list, 4)

        imageGrid[0][0].run {
            setItemHeight(this, 2)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 2)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][2].run {
            setItemHeight(this, 3)
        }
    }

    /**
     * Two full rows of three.
     */
    private fun bindSixImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[0][2].bindImage(list, 2)
        imageGrid[1][0].bindImage(list, 3)
        imageGrid[1][1].bindImage(list, 4)
        imageGrid[1][2].bindImage(list, 5)
        imageGrid[0][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][2].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][2].run {
            setItemHeight(this, 3)
        }
    }

    /**
     * One top cell (row 0, column 0) uses the golden-ratio height instead of a square size,
     * followed by two full rows of three; row 0 columns 1 and 2 are not bound.
     */
    private fun bindSevenImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[1][0].bindImage(list, 1)
        imageGrid[1][1].bindImage(list, 2)
        imageGrid[1][2].bindImage(list, 3)
        imageGrid[2][0].bindImage(list, 4)
        imageGrid[2][1].bindImage(list, 5)
        imageGrid[2][2].bindImage(list, 6)
        imageGrid[0][0].run {
            setImgGoldenRatio(this)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][2].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][2].run {
            setItemHeight(this, 3)
        }
    }

    /**
     * Two half-width cells in row 0, then rows 1 and 2 of three cells each.
     */
    private fun bindEightImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[1][0].bindImage(list, 2)
        imageGrid[1][1].bindImage(list, 3)
        imageGrid[1][2].bindImage(list, 4)
        imageGrid[2][0].bindImage(list, 5)
        imageGrid[2][1].bindImage(list, 6)
        imageGrid[2][2].bindImage(list, 7)

        imageGrid[0][0].run {
            setItemHeight(this, 2)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 2)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][2].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][2].run {
            setItemHeight(this, 3)
        }
    }

    /**
     * A full 3x3 grid; list index = row * 3 + column.
     */
    private fun bindNineImages(list: List<CircleImageBean>) {
        imageGrid[0][0].bindImage(list, 0)
        imageGrid[0][1].bindImage(list, 1)
        imageGrid[0][2].bindImage(list, 2)
        imageGrid[1][0].bindImage(list, 3)
        imageGrid[1][1].bindImage(list, 4)
        imageGrid[1][2].bindImage(list, 5)
        imageGrid[2][0].bindImage(list, 6)
        imageGrid[2][1].bindImage(list, 7)
        imageGrid[2][2].bindImage(list, 8)
        imageGrid[0][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[0][2].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[1][2].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][0].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][1].run {
            setItemHeight(this, 3)
        }
        imageGrid[2][2].run {
            setItemHeight(this, 3)
        }
    }

    private fun hideImages(list: ArrayList<ImageView>) {
        list.forEach {
            it.setGoneIf(false)
        }
    }

    private fun showImages(list: ArrayList<ImageView>) {
        list.forEach {
            it.setGoneIf(true)
        }
    }

    /**
     * Calls showImages, which passes true to setGoneIf for every cell.
     */
    private fun showGridImages() {
        imageGrid.forEach {
            showImages(it)
        }
    }

    /**
     * Sizes the view from the image's own dimensions, with the longer side fixed at 190dp. A
     * 400x300 image at 3 px per dp gets width 570 and height 570 * 300 / 400 = 427. A 300x600
     * image gets height 570 and width 285. Missing or zero dimensions give a 220dp square.
     */
    private fun bindSingleImage(images: List<CircleImageBean>) {
        singleImageView.visibility = View.VISIBLE
        val it = images[0]
        val width = it.width
        val height = it.height
        val lp = singleImageView.layoutParams
        if (width > 0 && height > 0) {
            if (width > height) {
                lp.width = SizeUtils.dpToPx(190F)
                lp.height = (SizeUtils.dpToPx(190F).toFloat() * height / width).toInt()
            } else {
                lp.width = (SizeUtils.dpToPx(190F).toFloat() * width / height).toInt()
                lp.height = SizeUtils.dpToPx(190F)
            }
        } else {
            lp.width = SizeUtils.dpToPx(220F)
            lp.height = SizeUtils.dpToPx(220F)
        }
        // Stored before the layout params are applied, so the loader gets the same target size
        // written to the view.
        val vW = lp.width * 1.0F
        val vH = lp.height * 1.0F
        singleImageView.layoutParams = lp
        // Whether the view shows is decided by url, while the image loaded is thumbnail with a
        // corner radius of 4.
        if (it.url.isNullOrEmpty()) {
            singleImageView.visibility = GONE
        } else {
            ImageLoader2.loadRoundedImage(
                it.thumbnail ?: it.url,
                singleImageView,
                rootView,
                4F,
                vW.toInt(),
                vH.toInt()
            )
        }
        // The listener holds the bean from this call, so it is replaced on each bind.
        singleImageView.setOnClickListener { view ->
            onImageItemClickListener?.onItemClick(it, 0)
        }
    }
}
