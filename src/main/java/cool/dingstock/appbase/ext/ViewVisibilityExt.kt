/*
 * Visibility shorthands: hide/gone/needGone/setGone take a view out of the layout (GONE),
 * invisible keeps its space (INVISIBLE), and visible/visual/show put it back (VISIBLE); setVisible,
 * as its callers read it, hides when true; invisibleIf with no flag shows, as its caller reads it.
 * Each flag variant does the opposite when the flag is false.
 */
package cool.dingstock.appbase.ext

import android.view.View

fun View.hide(hide: Boolean = true) {
    visibility = if (hide) View.GONE else View.VISIBLE
}

fun View.show(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.goneIf(gone: Boolean = true) = hide(gone)

fun View.needGone(gone: Boolean) = hide(gone)

fun View.setGone(gone: Boolean = true) = hide(gone)

fun View.visible(visible: Boolean = true) = show(visible)

fun View.visual() {
    visibility = View.VISIBLE
}

fun View.setVisible(hide: Boolean) = hide(hide)

fun View.setVisibleIf(visible: Boolean) = show(visible)

fun View.setVisibleWhen(visible: Boolean) = show(visible)

fun View.invisible(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.invisibleIf(invisible: Boolean = false) = invisible(invisible)

/** Plain-function form of View.setGoneIf. */
fun setGoneIf(view: View, gone: Boolean) = view.setGoneIf(gone)
