/*
 * Shared base for native covers placed over a page. attach tags the cover with its view id, then
 * either has a parent Cover sync scroll state or adds the cover to the parent frame. It then asks
 * the subclass for content and runs updateLayout once. updateLayout merges the new params into
 * iCover.coverParams and converts dp sizes and offsets to pixels. It positions the cover through
 * translation and applies background, padding, scale, rotation, opacity and z. Finally it hands
 * the new params to the subclass and requests layout only when width or height changed.
 */
package com.syvonix.lib.applet.cover

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.utils.ColorUtil

internal abstract class CoverAdapter(
    val context: Context,
    val iCover: Cover<out CoverAdapter>,
    private val cover: FrameLayout
) {

    companion object

    /**
     * addContent must run before updateLayout, because subclasses load content in applyCoverParams
     * and that content needs the views addContent adds.
     */
    fun attach(parent: FrameLayout, coverParams: CoverParams) {

        iCover.coverParams = coverParams

        val coverViewId = coverParams.viewId
        cover.tag = coverViewId
        if (parent is Cover<*>) {
            parent.syncScrollState((iCover))
        } else {
            // 在界面上显示
            parent.addView(cover, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        // 子类实现，真正去添加内容（Text 和 Image 区别）
        addContent(iCover.contentView)

        // 初始化执行 updateLayout
        updateLayout(coverParams)
    }

    /**
     * 同一个属性， coverParams 是新的，iCover.coverParams 是旧的
     */
    fun updateLayout(coverParams: CoverParams) {

        // 更新 iCover 的 coverParams
        iCover.coverParams.update(coverParams)
        // 更新 宽高、left top
        var isLayoutChanged = false
        // Size and placement are only touched when the merged params carry a position; otherwise
        // the current layoutParams and translation stay as they are.
        iCover.coverParams.position?.let {
            val layoutParams = cover.layoutParams as FrameLayout.LayoutParams

            // Only a text cover with a non-empty label gets its width scaled by scaleSize; every
            // other width is converted from dp as given.
            val width = context.dip(
                if (this is TextCoverAdapter && coverParams.label?.content.isNotEmpty()) {
                    scaleSize(it.width.orZero().toFloat())
                } else {
                    it.width.orZero().toFloat()
                }
            )
            val height = context.dip(it.height.orZero().toFloat())
            // Comparing against the current layoutParams sets isLayoutChanged, so requestLayout at
            // the end runs only for a real size change.
            if (width != layoutParams.width) {
                isLayoutChanged = true
                layoutParams.width = width
            }
            if (height != layoutParams.height) {
                isLayoutChanged = true
                layoutParams.height = height
            }
            val parentCover = iCover.parentCover
            // A present offsetTop selects container-relative placement. A missing offsetLeft then
            // counts as 0.
            if (it.offsetTop != null) {
                // 参照容器左上角定位
                cover.translationX = context.dip(it.offsetLeft.orZero().toFloat()).toFloat()
                cover.translationY = context.dip(it.offsetTop.orZero().toFloat()).toFloat()
            } else if (parentCover != null && parentCover is Cover<*>) {
                if (iCover.coverParams.inKeyboardAccessory == true) {
                    // 如果有键盘精确，关闭精确定位，直接（以屏幕）左上角定位
                    cover.translationX = context.dip(it.left.orZero().toFloat()).toFloat()
                    cover.translationY = context.dip(it.top.orZero().toFloat()).toFloat()
                } else {
                    // 特殊处理，参照父容器定位 平移坐标
                    val parentPosition = parentCover.coverParams.position
                    // Translation is relative to the parent cover's own left and top. For example,
                    // a child top of 120 and a parent top of 100 give translationY = dip(120) −
                    // dip(100) pixels.
                    val parentTopInPixel = context.dip(parentPosition?.top.orZero().toFloat())
                    val parentLeftInPixel = context.dip(parentPosition?.left.orZero().toFloat())
                    cover.translationX = (context.dip(it.left.orZero().toFloat()) - parentLeftInPixel).toFloat()
                    cover.translationY = (context.dip(it.top.orZero().toFloat()) - parentTopInPixel).toFloat()
                }
            } else {
                var viewTop = 0
                var viewLeft = 0

                // Ancestors are walked up to the FinWebView, summing their left and top margins.
                // Margins of 10 and 20 px give viewTop 30, which is subtracted from the cover's
                // top. The walk is skipped while the player window is full screen.
                var currentParent = iCover.contentView.parent
                val playerWindow = (context as? Activity)?.findViewById<ViewGroup>(R.id.fin_applet_player_window)
                val isFullScreen = (playerWindow as? PlayerWindowView)?.isFullScreen() ?: false
                if (!isFullScreen) {
                    while (currentParent is View && currentParent !is FinWebView) {
                        val layoutParams = currentParent.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            viewLeft += layoutParams.leftMargin
                            viewTop += layoutParams.topMargin
                        }
                        currentParent = currentParent.parent
                    }
                }


                // 所有高度计算减去 viewTop
                cover.translationX = (context.dip(it.left.orZero().toFloat()) - viewLeft).toFloat()
                cover.translationY = (context.dip(it.top.orZero().toFloat()) - viewTop).toFloat()
            }
        }

        iCover.coverParams.style?.let { style ->
            cover.background = createBackground(
                style.bgColor,
                ColorUtil.parseColor(style.borderColor.withDefault("#00000000")),
                style.borderWidth.orZero().toFloat(),
                style.borderRadius.orZero().toFloat()
            )
            // Taking the outline from the background lets the rounded corners clip the cover's
            // children.
            cover.outlineProvider = ViewOutlineProvider.BACKGROUND
            cover.clipToOutline = true

            val padding = style.padding
            // The padding list is read in top, right, bottom, left order and reordered for
            // setPadding. A list of fewer than four entries is ignored.
            if (padding != null && padding.size > 3) {
                cover.setPadding(
                    padding[3].dp2pixels(context),
                    padding[0].dp2pixels(context),
                    padding[1].dp2pixels(context),
                    padding[2].dp2pixels(context)
                )
            }
            // A scale of exactly 0 on either axis hides the cover. A null scale leaves it visible
            // with its current scale.
            if (style.scaleX == 0f || style.scaleY == 0f) {
                cover.visibility = View.GONE
            } else {
                cover.visibility = View.VISIBLE
            }
            style.scaleX?.let { cover.scaleX = it }
            style.scaleY?.let { cover.scaleY = it }
            style.rotate?.let { cover.rotation = it }
            style.opacity?.let { cover.alpha = it }
        }

        iCover.coverParams.zIndex?.let {
            cover.z = it.toFloat()
        }

        // The subclass receives the incoming params rather than the merged ones. Fields it reads
        // from iCover.coverParams already hold the merged values.
        applyCoverParams(coverParams)

        if (isLayoutChanged) {
            cover.requestLayout()
        }
    }

    // 子类实现
    abstract fun applyCoverParams(coverParams: CoverParams)

    // 子类实现
    abstract fun addContent(contentView: FrameLayout)


    /**
     * The corner radius goes through dip, and the stroke width goes through dp2pixels. The border
     * colour arrives already parsed, while bgColor is parsed here.
     */
    private fun createBackground(
        bgColor: String,
        borderColor: Int,
        borderWidth: Float,
        borderRadius: Float
    ): Drawable {
        val colorInt = ColorUtil.parseColor(bgColor)
        val radius = context.dip(borderRadius).toFloat()
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setStroke(borderWidth.dp2pixels(context), borderColor)
            setColor(colorInt)
        }
        return drawable
    }

    // Scales small widths by screen density, capped at 1.04
    private fun scaleSize(value: Float): Float {
        // At density 2.75 the factor is 1.02, so a width of 100 becomes 102. At density 3.5 the
        // factor, about 1.30, is capped to 1.04. At density 2 it is about 0.74, so the width
        // shrinks. Widths above 100 are returned unchanged.
        var v = value
        if (v <= 100) {
            val ratio = context.resources.displayMetrics.density / 2.75f
            var scaleRatio = (1f + 0.02f) * ratio
            if (scaleRatio - 1f > 0.04f) {
                scaleRatio = 1f + 0.04f
            }
            v *= scaleRatio
        }
        return v
    }

}
