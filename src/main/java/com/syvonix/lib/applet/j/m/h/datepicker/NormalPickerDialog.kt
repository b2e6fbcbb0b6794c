/*
 * Shows a single wheel of LinkageItem entries with an optional title and returns the chosen index.
 * initViews styles the wheel from the layout and fills it. It wires Cancel to cancel(), so
 * onCancel runs, and wires Confirm to pass the wheel's current selectedPosition to onConfirm
 * before dismissing.
 */
package com.syvonix.lib.applet.j.m.h.datepicker

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.j.m.h.adapter.PlainLinkageAdapter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.widget.OrientationListenLayout

class NormalPickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedPosition: Int,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_normal_picker_dialog
    }

    override fun initViews() {
        // Fires on cancel() only; the confirm path uses dismiss(), which skips this listener.
        setOnCancelListener {
            onCancel?.invoke()
        }

        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)

        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setAutoFitTextSize(true)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setTextFormatter(PlainLinkageAdapter())
        // Data goes in before the initial selection at the end of initViews, since that position
        // indexes into this list.
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setData(
            levelModelList
        )

        //设置字体大小
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setTextSize(18F)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setCurved(true)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        // Seven rows are visible at once, the same count the other picker dialogs use.
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setVisibleItems(7)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setShowDivider(true)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setDividerColorRes(R.color.fin_color_divider_picker_auto)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setDividerHeight(0.5f)
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).setLineSpacing(17F)

        // A null or empty title hides the whole title row instead of showing a blank header.
        if (title.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener { cancel() }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The index is read at click time. If the user never scrolled, it is the constructor's
            // selectedPosition.
            onConfirm?.invoke(findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv).selectedPosition)
            dismiss()
        }
        // Applied last, after the data and styling, so the wheel opens on this index.
        findViewById<com.syvonix.lib.applet.externallib.wheel.WheelView>(R.id.wv)
            .setSelectedPosition(selectedPosition)
    }

}
