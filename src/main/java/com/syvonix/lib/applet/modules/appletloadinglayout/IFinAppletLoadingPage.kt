/*
 * The page shown while an applet loads: a loading layout (title and avatar of the applet) and a
 * failure layout shown instead when loading fails. Subclasses name the two layouts and fill them.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class IFinAppletLoadingPage(context: Context) : FrameLayout(context) {

    val loadingLayout: View by lazy {
        LayoutInflater.from(context).inflate(getLoadingLayoutRes(), this, false).also {
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    val failureLayout: View by lazy {
        LayoutInflater.from(context).inflate(getFailureLayoutRes(), this, false).also {
            it.visibility = View.GONE
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    init {
        isClickable = true
    }

    abstract fun getLoadingLayoutRes(): Int

    abstract fun getFailureLayoutRes(): Int

    /** Shows the applet's title and avatar (an image url) on the loading layout. */
    abstract fun onUpdate(appTitle: String, appAvatarUrl: String)

    abstract fun onLoadingFailure(msg: String)

    abstract fun onLoadingFailure(title: String, msg: String)

    /** Makes sure both layouts exist, then shows title and avatar. */
    fun refreshAppletInfo(appTitle: String?, appAvatarUrl: String?) {
        loadingLayout
        failureLayout
        onUpdate(appTitle ?: "", appAvatarUrl ?: "")
    }
}
