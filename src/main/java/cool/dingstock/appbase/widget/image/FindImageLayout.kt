/*
 * Lays out a single row of square image tiles, sized so that four fit across the view's width, and
 * rounds the corners only at the outer ends of the row. setImageList replaces all children with
 * one ImageView per URL. onMeasure makes the view as tall as a quarter of its width, and onLayout
 * places the children left to right with a fixed gap. Children after the fourth land past the
 * right edge.
 */
package cool.dingstock.appbase.widget.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.lib_base.util.SizeUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class FindImageLayout @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ViewGroup(mContext, attrs, defStyleAttr) {
    /**
     * The gap between tiles in pixels, converted from 2 dp; onLayout reads it on every layout
     * pass.
     */
    var spacing = SizeUtils.dpToPx(2f)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Three gaps are taken from the width, then the rest is split four ways. For example, a
        // width of 400 with a spacing of 4 gives (400 - 12) / 4 = 97, so tiles start at 0, 101,
        // 202 and 303, and the last one ends at 400.
        val size = (measuredWidth - spacing * 3) / 4
        var startLeft = 0
        val startTop = 0
        for (i in 0 until childCount) {
            getChildAt(i).layout(startLeft, startTop, startLeft + size, startTop + size)
            startLeft += size + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With a width of 400 and no padding, the height becomes 100.
        val size = (measuredWidth - paddingStart - paddingEnd) / 4
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, size)
    }

    /**
     * Set image list.
     *
     * @param imageList the image list
     */
    fun setImageList(imageList: MutableList<String>){
        // An empty list returns early, so any images already shown stay in place.
        if(imageList.size == 0) return
        // Old children are removed first, so repeated calls replace the row instead of growing it.
        removeAllViews()
        SizeUtils.dpToPx(8f)
       imageList.forEachIndexed { index, url ->
            val imageView = ImageView(context)
            addView(imageView, layoutParams)
            // The single-image check must come before the plain index == 0 branch, or a lone image
            // would only get its left corners rounded. For example, three URLs get LEFT, then
            // radius 0, then RIGHT.
            when{
                index == 0 && imageList.size == 1-> {
                    imageView.loadRounded(url,8f,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                }
                index == 0 -> {
                    imageView.loadRounded(url,8f,
                        RoundedCornersTransformation.CornerType.LEFT
                    )

                }
                index == imageList.size - 1 -> {
                    imageView.loadRounded(url,8f,
                        RoundedCornersTransformation.CornerType.RIGHT
                    )
                }
                else -> {
                    imageView.loadRounded(url, 0f, RoundedCornersTransformation.CornerType.ALL)
                }
            }
        }
    }

    companion object {
        const val TAG = "FindImageLayout"
    }
}
