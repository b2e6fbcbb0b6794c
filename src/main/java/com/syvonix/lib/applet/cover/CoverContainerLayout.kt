/*
 * Frame that holds any number of covers and shows or hides itself as they come and go. A hierarchy
 * listener registered at construction turns it visible when a Cover child is added, and gone once
 * the last child of any kind is removed.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 用来放[Cover]的容器，[Cover]可以多个。
 * 添加[Cover]时显示，没有子View时隐藏。
 */
class CoverContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                showIfCover(child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                hideIfEmpty()
            }
        })
    }

    private fun showIfCover(view: View?) {
        // Children that are not Covers never change visibility when added.
        when (view) {
            is Cover<*> -> visibility = VISIBLE
        }
    }

    private fun hideIfEmpty() {
        // Hides only when no children remain, so removing one of several covers keeps the frame
        // visible.
        if (childCount < 1) {
            visibility = GONE
        }
    }

}
