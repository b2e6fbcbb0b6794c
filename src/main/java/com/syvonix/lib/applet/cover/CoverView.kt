/*
 * An image cover view. The public constructor builds the view with an ImageCoverAdapter and
 * immediately attaches it to the parent with the given params, so the cover is laid out and starts
 * loading once constructed. syncScrollState passes this view's inScrollCoverView flag to a child
 * cover. notifySizeChanged forwards the loaded image's pixel size to the optional listener.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

@SuppressLint("ViewConstructor")
internal class CoverView private constructor(context: Context,
                                             internal val host: Host?,
                                             override val callback: Cover.CoverCallback?,
                                             private val sizeListener: SizeChangeListener?
) : BaseCoverView<ImageCoverAdapter>(context) {

    /**
     * The adapter wraps this view as both the cover and the frame it positions.
     */
    override val coverAdapter = ImageCoverAdapter(context, this)

    constructor(
        context: Context,
        host: Host?,
        parent: FrameLayout,
        coverParams: CoverParams,
        pageCore: PageCore?,
        callback: Cover.CoverCallback?,
        sizeListener: SizeChangeListener?
    ) : this(
        context, host, callback, sizeListener
    ) {

        attach(parent, coverParams, pageCore)
    }

    override fun syncScrollState(cover: Cover<out CoverAdapter>) {
        // Only covers that are Views take the flag; any other Cover is left unchanged.
        if (cover is View) {
            cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
        }
    }

    /**
     * Called with the decoded bitmap or GIF size on success, and with 0 and 0 when loading fails.
     */
    fun notifySizeChanged(width: Int, height: Int) {
        sizeListener?.onSizeChanged(this, width, height)
    }

    interface SizeChangeListener {
        fun onSizeChanged(view: CoverView, width: Int, height: Int)
    }
}
