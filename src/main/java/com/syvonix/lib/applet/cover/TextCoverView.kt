/*
 * Wraps text content in a cover view: the text itself comes from TextCoverAdapter, which this view
 * also hands to itself as the Cover and the FrameLayout. The public constructor builds it and then
 * attaches it to a parent with the given cover parameters, and child covers added later are laid
 * out as wrapped views inside it.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * 显示文字的CoverView，内容由[TextCoverAdapter]提供
 */
@SuppressLint("ViewConstructor")
internal class TextCoverView @JvmOverloads private constructor(
    context: Context,
    override val callback: Cover.CoverCallback?
) : BaseCoverView<TextCoverAdapter>(context) {

    override val coverAdapter = TextCoverAdapter(context, this, this)

    constructor(
        context: Context, parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?, callback: Cover.CoverCallback?
    ) : this(context, callback) {
        // Runs after the primary constructor and field initializers, so coverAdapter already
        // exists when the cover is attached.
        attach(parent, coverParams, pageCore)
    }

    override fun addCover(cover: Cover<out CoverAdapter>) {
        when (cover) {
            is View -> {
                // Only covers that are Views are added; a child inherits this view's
                // inScrollCoverView flag and is sized with WRAP_CONTENT (-2) in both directions.
                cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
                addView(cover, -2, -2)
            }
        }
    }


}
