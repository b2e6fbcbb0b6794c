/*
 * An action sheet at the bottom of the screen (choose "album" / "camera" / "cancel" ...): one row
 * per menu item; tapping a row tells the listener and closes the sheet. Built with
 * BottomSheet.Builder(context, styleRes).setMenuItems(items).setListener(listener).show(); the
 * style picks the light or dark look (FinAppletTheme_BottomSheet[_Dark]). A sheet may instead show
 * a view of the caller's (setView) and sit at the right edge (isRight(true)).
 */
package com.syvonix.lib.applet.externallib.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import com.syvonix.lib.applet.R

class BottomSheet private constructor(
    context: Context,
    @StyleRes style: Int,
    private val items: List<MenuItem>,
    private val listener: BottomSheetListener?,
    private val tag: Any?,
    private val contentView: View? = null,
    private val right: Boolean = false
) : Dialog(context, style) {

    private var dismissEvent = DISMISS_EVENT_SWIPE

    init {
        val dark = style == R.style.FinAppletTheme_BottomSheet_Dark
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(if (dark) Color.parseColor("#2C2C2C") else Color.WHITE)
        }
        items.filter { it.isVisible }.forEachIndexed { index, item ->
            if (index > 0) {
                list.addView(View(context).apply { setBackgroundColor(if (dark) Color.parseColor("#3A3A3A") else Color.parseColor("#EEEEEE")) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * density).toInt())))
            }
            val row = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(if (dark) Color.parseColor("#DDDDDD") else Color.parseColor("#333333"))
                isEnabled = item.isEnabled
                setOnClickListener {
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED
                    listener?.onSheetItemSelected(this@BottomSheet, item, tag)
                    dismiss()
                }
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (56 * density).toInt()))
        }
        setContentView(contentView ?: list)
        window?.apply {
            setGravity(if (right) Gravity.END else Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (right) setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        setOnShowListener { listener?.onSheetShown(this, tag) }
        setOnDismissListener { listener?.onSheetDismissed(this, tag, dismissEvent) }
    }

    override fun cancel() {
        if (dismissEvent != DISMISS_EVENT_ITEM_SELECTED) dismissEvent = DISMISS_EVENT_SWIPE
        super.cancel()
    }

    /** The screen turned: the sheet keeps the full width. */
    fun onConfigurationChanged(newConfig: Configuration) {
        if (right) window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        else window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val context: Context, @StyleRes private val style: Int = R.style.FinAppletTheme_BottomSheet) {
        private var items: List<MenuItem> = emptyList()
        private var listener: BottomSheetListener? = null
        private var tag: Any? = null
        private var view: View? = null
        private var right = false

        fun setMenuItems(items: List<MenuItem>): Builder = apply { this.items = items }

        fun setListener(listener: BottomSheetListener?): Builder = apply { this.listener = listener }

        fun setObject(tag: Any?): Builder = apply { this.tag = tag }

        /** Shows this view instead of menu rows. */
        fun setView(view: View): Builder = apply { this.view = view }

        /** Puts the sheet at the right edge, full height. */
        fun isRight(right: Boolean): Builder = apply { this.right = right }

        /** This sheet has no swipe-to-close, so there is nothing to switch on or off. */
        @Suppress("UNUSED_PARAMETER")
        fun enableDrag(enable: Boolean): Builder = this

        fun build(): BottomSheet = BottomSheet(context, style, items, listener, tag, view, right)

        fun create(): BottomSheet = build()

        fun show(): BottomSheet = build().also { it.show() }
    }

    companion object {
        const val DISMISS_EVENT_SWIPE = 0
        const val DISMISS_EVENT_BUTTON_POSITIVE = 1
        const val DISMISS_EVENT_BUTTON_NEGATIVE = 2
        const val DISMISS_EVENT_ITEM_SELECTED = 3
        const val DISMISS_EVENT_MANUAL = 4
    }
}
