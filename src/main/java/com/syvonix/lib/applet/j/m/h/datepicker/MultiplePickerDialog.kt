/*
 * Shows one wheel column for each inner list of levelModelList, side by side, and reports the
 * chosen indices. initViews builds the columns once and keeps them in wheelViews. Every scroll in
 * column i reaches onSelectedChange as (i, position), and updateColumn lets the owner replace a
 * column's items and selection without that callback firing. Confirm collects the columns'
 * positions into a JSONArray for onConfirm and then dismisses. Cancel goes through cancel(), which
 * is the only path that triggers onCancel.
 */
package com.syvonix.lib.applet.j.m.h.datepicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.j.m.h.adapter.PlainLinkageAdapter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.externallib.wheel.adapter.ArrayWheelAdapter
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener
import com.syvonix.lib.applet.widget.OrientationListenLayout
import org.json.JSONArray

class MultiplePickerDialog(
    context: Context,
    private val levelModelList: List<List<LinkageItem>>,
    private var selectedPosition: List<Int>,
    private val title: String?,
    private val onSelectedChange: ((Int, Int) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((JSONArray) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_multiple_picker_dialog
    }

    /**
     * Filled in column order by initViews, so index i is column i. updateColumn relies on this
     * order and must run after initViews.
     */
    private val wheelViews = arrayListOf<WheelView>()

    override fun initViews() {
        // Runs for cancel() but not for the dismiss() after confirm, so onCancel and onConfirm
        // never both fire for one button press.
        setOnCancelListener {
            onCancel?.invoke()
        }

        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)

        levelModelList.forEachIndexed { i, models ->
            WheelView(context).apply {
                setAutoFitTextSize(true)
                // Width 0 with weight 1 splits the row equally; for example, three columns each
                // get a third.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { weight = 1f }
                this@MultiplePickerDialog.findViewById<LinearLayout>(R.id.llWv).addView(this)
                wheelViews.add(this)
                setTextFormatter(PlainLinkageAdapter())
                setTextSize(18F)
                setCurved(true)
                setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
                setNormalTextColor(context.resources.getColor(R.color.fin_color_unselected_text_picker_auto))
                setVisibleItems(7)
                setShowDivider(true)
                setDividerColorRes(R.color.fin_color_divider_picker_auto)
                setDividerHeight(0.5f)
                setLineSpacing(17F)
                setData(models)
                // selectedPosition must hold an entry for every column; a shorter list throws
                // IndexOutOfBoundsException here.
                setSelectedPosition(this@MultiplePickerDialog.selectedPosition[i])
                setOnItemSelectedListener(ColumnSelectedListener(i))
            }
        }

        if (title.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener { cancel() }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val res = JSONArray()
            wheelViews.forEach { w ->
                if (w.visibility == View.VISIBLE) {
                    res.put(w.selectedPosition)
                }
            }
            onConfirm?.invoke(res)
            dismiss()
        }
    }

    /**
     * Bound to one column index, so a single listener type can tell onSelectedChange which column
     * moved.
     */
    private inner class ColumnSelectedListener(private val column: Int) : OnItemSelectedListener {
        override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
            onSelectedChange?.invoke(column, position)
        }
    }

    fun updateColumn(column: Int, selectedPosition: Int, data: List<LinkageItem>) {
        val w = wheelViews[column]
        // Detach the listener so refreshing the column isn't reported as a user selection
        val listener = w.onItemSelectedListener
        w.onItemSelectedListener = null
        w.setData(data)
        w.setSelectedPosition(selectedPosition)
        // The saved listener is restored afterwards, so later user scrolls are reported again.
        w.onItemSelectedListener = listener
    }

}
