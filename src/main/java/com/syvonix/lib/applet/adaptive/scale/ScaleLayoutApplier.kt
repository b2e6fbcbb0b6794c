/*
 * Sizes and centers the host layout inside the container view so that it keeps a screen- or
 * container-derived aspect, chosen by the helper's aspectMode and the current orientation.
 */
package com.syvonix.lib.applet.adaptive.scale

import android.content.res.Configuration
import android.view.ViewGroup
import com.syvonix.lib.applet.utils.PhysicalSize
import kotlin.math.min

/**
 * Host 布局计算类
 */
internal class ScaleLayoutApplier(private val helper: ScaleLayoutHelper) {
    fun applySize(
        containerHeight: Int,
        containerWidth: Int
    ) {
        val containerSize = PhysicalSize(helper.containerView.width, helper.containerView.height)
        val aspectMode = helper.aspectMode
        val orientation = helper.orientation
        val screenSize = helper.screenSize

        val aspectWidth: Int
        val aspectHeight: Int
        val aspectScreenRatio: Float
        val ratioByAspect: Float
        // In landscape mode with portrait orientation the screen sides are swapped and the box is
        // scaled to the container width: a 1080x2340 screen in a 1080x2000 container gives ratio
        // 1080/2340≈0.46 and a 1080x498 box; in landscape orientation the container size is used
        // with ratio 1, filling it.
        if (aspectMode == "landscape") {
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                aspectWidth = screenSize.height
                aspectHeight = screenSize.width
            } else {
                aspectWidth = containerSize.width
                aspectHeight = containerSize.height
            }
            aspectScreenRatio = containerSize.width.toFloat()
            ratioByAspect = aspectWidth.toFloat()
        } else if (aspectMode == "auto" && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            aspectWidth = containerSize.width
            aspectHeight = containerSize.height
            aspectScreenRatio = containerSize.width.toFloat()
            ratioByAspect = aspectWidth.toFloat()
        } else if (aspectMode == "auto") {
            aspectWidth = screenSize.width
            aspectHeight = screenSize.height
            aspectScreenRatio = containerSize.height.toFloat()
            ratioByAspect = aspectHeight.toFloat()
        } else if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            aspectWidth = screenSize.width
            aspectHeight = screenSize.height
            aspectScreenRatio = containerSize.height.toFloat()
            ratioByAspect = aspectHeight.toFloat()
        } else {
            aspectWidth = containerSize.height
            aspectHeight = containerSize.width
            aspectScreenRatio = containerSize.height.toFloat()
            ratioByAspect = aspectHeight.toFloat()
        }

        val ratio = aspectScreenRatio / ratioByAspect
        var width: Int = (aspectWidth * ratio).toInt()
        var height: Int = (aspectHeight * ratio).toInt()

        // Clamping keeps the box within the bounds, and the margins below split the leftover space
        // evenly to center it.
        width = min(width, containerSize.width)
        height = min(height, containerSize.height)

        val appHost = helper.appHost.hostView

        val params = appHost.layoutParams as ViewGroup.MarginLayoutParams

        params.width = width
        params.height = height
        params.leftMargin = (containerSize.width - width) / 2
        params.topMargin = (containerSize.height - height) / 2
        appHost.requestLayout()
    }
}
