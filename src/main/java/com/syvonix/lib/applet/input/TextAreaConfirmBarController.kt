/*
 * Owns one TextAreaConfirmBar inside a given container. Its confirm action releases the page's
 * text editor, and its height offset comes from the page's bottom tab bar. show makes the
 * container visible and places the bar using the keyboard height, and hide collapses the
 * container. The bar is created lazily, and that first happens in init, where the callback is set
 * and the bar is added full width and aligned to the bottom.
 */
package com.syvonix.lib.applet.input

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.page.PageCore

class TextAreaConfirmBarController(
        pageCore: PageCore,
        private val textAreaConfirmBarLayout: FrameLayout
) : ConfirmBarController {

    private val context by lazy { textAreaConfirmBarLayout.context }

    private val textAreaConfirmBar: TextAreaConfirmBar by lazy {
        TextAreaConfirmBar(context)
    }

    init {
        textAreaConfirmBar.callback = object : TextAreaConfirmBar.Callback {
            override fun onConfirm() {
                pageCore.releaseTextEditor()
            }

            override fun getBarHeight(): Int {
                val page = pageCore.page
                val tabBarHeight = if (page is FullscreenCapableHandler) {
                    page.realTabBarHeight
                } else {
                    0
                }
                // Only a visible bottom tab bar counts. A top tab bar, a zero height, or a page
                // that is not a FullscreenCapableHandler returns 0, while a 120 px bottom tab bar
                // returns 120.
                return if (tabBarHeight > 0 && !page.appConfig.isTopTabBar()) {
                    tabBarHeight
                } else {
                    0
                }
            }
        }
        textAreaConfirmBarLayout.addView(textAreaConfirmBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
    }

    override fun getVisibleBarHeight(): Int {
        return if (textAreaConfirmBarLayout.visibility == View.VISIBLE) {
            textAreaConfirmBar.height
        } else {
            0
        }
    }

    override fun getKeyboardHeight(): Int {
        val barHeight: Int = getVisibleBarHeight()
        if (barHeight > 0) {
            return barHeight
        }
        // Falls back to 49 dp when the container is hidden or the bar has not been measured yet.
        // This gives callers a nonzero estimate before the first layout.
        return context.dip(49)
    }

    override fun show(keyboardHeight: Int) {
        textAreaConfirmBarLayout.visibility = View.VISIBLE
        textAreaConfirmBar.updateBottomMargin(keyboardHeight)
    }

    override fun hide() {
        textAreaConfirmBarLayout.visibility = View.GONE
        textAreaConfirmBar.onDismiss()
    }

    override fun getConfirmBar(): TextAreaConfirmBar {
        return textAreaConfirmBar
    }

}
