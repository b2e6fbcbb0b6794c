/*
 * View and TextView helpers for layout coordinates, delayed callbacks and text line measurement.
 * The relative-position functions climb the parent chain, adding left or top offsets until they
 * reach the parent with the given id. postDelayWithRemember and cancelRememberedPostDelayed share
 * one pending Runnable kept in the view tag fin_applet_delay_runnable, so each view has at most
 * one remembered callback.
 */
package com.syvonix.lib.applet.modules.ext

import android.annotation.TargetApi
import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * With left 10 inside a parent at left 20 whose own parent has parentId, the result is 30; if no
 * ancestor matches, the sum runs up to the topmost View.
 */
fun View.getRelativeLeftTo(parentId: Int): Int {
    val parent = parent
    return if (parent is View) {
        if (parent.id == parentId) left else left + parent.getRelativeLeftTo(parentId)
    } else {
        left
    }
}

fun View.getRelativePositionTo(parentId: Int): Point {
    val x = getRelativeLeftTo(parentId)
    val y = getRelativeTopTo(parentId)
    return Point(x, y)
}

fun View.getRelativeTopTo(parentId: Int): Int {
    val parent = parent
    return if (parent is View) {
        if (parent.id == parentId) top else top + parent.getRelativeTopTo(parentId)
    } else {
        top
    }
}

fun View.isVisible() = visibility == View.VISIBLE

@TargetApi(Build.VERSION_CODES.M)
private fun TextView.buildStaticLayout(width: Int): StaticLayout {
    val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .setMaxLines(if (maxLines == -1) Int.MAX_VALUE else maxLines)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setJustificationMode(justificationMode)
    }
    if (ellipsize != null && keyListener == null) {
        builder.setEllipsize(ellipsize).setEllipsizedWidth(width)
    }
    return builder.build()
}

/**
 * The wrapper clears the tag before running the callback, so a later cancel does not try to remove
 * a callback that has already fired.
 */
fun View.postDelayWithRemember(delay: Long, callback: Runnable) {
    cancelRememberedPostDelayed()
    val runnable = Runnable {
        setTag(R.id.fin_applet_delay_runnable, null)
        callback.run()
    }
    setTag(R.id.fin_applet_delay_runnable, runnable)
    postDelayed(runnable, delay)
}

@Suppress("DEPRECATION")
private fun TextView.createStaticLayout(width: Int): StaticLayout {
    return StaticLayout(
        this.text, 0, this.text.length, this.paint, width,
        Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra,
        this.includeFontPadding, this.ellipsize, width
    )
}

fun TextView.getTextLineCount(width: Int): Int {
    // The caller passes the full view width, and compound padding on both sides is removed to get
    // the width available for text.
    val w = width - this.compoundPaddingLeft - this.compoundPaddingRight
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) buildStaticLayout(w) else createStaticLayout(w)
    val lineCount = layout.lineCount
    return if (this.maxLines <= lineCount) this.maxLines else lineCount
}

fun View.cancelRememberedPostDelayed() {
    val runnable = getTag(R.id.fin_applet_delay_runnable) as? Runnable
    runnable?.let {
        removeCallbacks(it)
        setTag(R.id.fin_applet_delay_runnable, null)
    }
}

/**
 * Returns the 1-based line of the selection start, or -1 when there is no selection or the text
 * has no layout yet.
 */
fun TextView.getCursorLine(): Int {
    val selectionStart = this.selectionStart
    if (selectionStart == -1) {
        return -1
    }

    val layout = layout
    return if (layout != null) {
        1 + layout.getLineForOffset(selectionStart)
    } else {
        -1
    }
}
