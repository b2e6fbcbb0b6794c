/*
 * Inflates the empty-state layout into this frame and lets callers adjust it through chained
 * constructors. Each constructor runs the one before it first: the base one inflates and sizes the
 * view, the next can drop the background and fill the parent, and the last can also hide
 * view_space.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.setGoneIf

/**
 * 附属于具体类，动态菜单空白界面
 */
class DynamicEmptyView : FrameLayout {

    /**
     * Because inflate is called with attachToRoot true, it returns this frame itself, so layout
     * params set on it apply to the whole view.
     */
    val mRootView: View

    constructor(context: Context) : super(context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.mine_fragment_empty, this, true)
        // With MATCH_PARENT and WRAP_CONTENT the view is full width and as tall as its
        // content.
        mRootView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, noBg: Boolean, fullParent: Boolean)
            : this(context) {

        if (noBg) {
            mRootView.findViewById<View>(R.id.m_root_view).background = null
        }

        if (fullParent) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mRootView.layoutParams = layoutParams
        }

    }

    constructor(context: Context, noBg: Boolean, fullParent: Boolean, isShow: Boolean)
            : this(context, noBg, fullParent) {

        // When isShow is false, view_space is hidden.
        findViewById<View>(R.id.view_space).setGoneIf(!isShow)
    }

}
