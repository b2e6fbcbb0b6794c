/*
 * An adapter for plain container covers. It adds no content and applies no extra params, so only
 * the shared CoverAdapter layout and styling take effect.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

internal class ViewCoverAdapter(context: Context, iCover: Cover<ViewCoverAdapter>, coverView: FrameLayout) :
    CoverAdapter(context, iCover, coverView) {

    override fun addContent(contentView: FrameLayout) {
    }

    override fun applyCoverParams(coverParams: CoverParams) {

    }
}
