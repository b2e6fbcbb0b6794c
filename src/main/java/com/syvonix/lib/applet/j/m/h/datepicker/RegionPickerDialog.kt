/*
 * Shows a linked region picker of up to three wheels over levelModelList and returns one index per
 * wheel. initViews hands the list and a RegionLinkageProvider to a LinkagePickerView and uses
 * level to choose how many of its wheels are visible. It then styles the wheels and applies
 * selectedItemPosition. Confirm reads all three wheels' positions at click time for onConfirm and
 * dismisses. Cancel runs cancel(), which is what triggers onCancel.
 */
package com.syvonix.lib.applet.j.m.h.datepicker

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.j.m.h.adapter.MixedItemAdapter
import com.syvonix.lib.applet.picker.linkage.RegionLinkageProvider
import com.syvonix.lib.applet.picker.model.RegionModel
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout

class RegionPickerDialog(
    context: Context,
    private val level: String,
    private val levelModelList: List<RegionModel>,
    private val selectedItemPosition: Triple<Int, Int, Int>,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((Int, Int, Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_region_picker_dialog
    }

    override fun initViews() {
        // Only cancel() reaches this listener; confirm closes with dismiss(), so onCancel does not
        // run then.
        setOnCancelListener {
            onCancel?.invoke()
        }

        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)

        findViewById<LinkagePickerView>(R.id.lpv).setAutoFitTextSize(true)
        findViewById<LinkagePickerView>(R.id.lpv).setTextFormatter(MixedItemAdapter())
        // setData receives both the region list and the RegionLinkageProvider, and the
        // setSelectedPosition call at the end depends on this data already being in place.
        findViewById<LinkagePickerView>(R.id.lpv).setData(
            levelModelList,
            RegionLinkageProvider()
        )

        findViewById<LinkagePickerView>(R.id.lpv).setVisibleItems(7)

        // level picks the visible depth: "province" shows one wheel, "city" two, and any other
        // string, including an unknown one, shows all three.
        when (level) {
            "province" -> {
                // GONE removes hidden wheels from layout rather than leaving blank space where
                // they were.
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.GONE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.GONE
            }
            "city" -> {
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.GONE
            }
            else -> {
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.VISIBLE
            }
        }

        findViewById<LinkagePickerView>(R.id.lpv).setTextSize(18F)
        findViewById<LinkagePickerView>(R.id.lpv).setCurved(true)
        findViewById<LinkagePickerView>(R.id.lpv).setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        findViewById<LinkagePickerView>(R.id.lpv).setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        findViewById<LinkagePickerView>(R.id.lpv).setShowDivider(true)
        findViewById<LinkagePickerView>(R.id.lpv).setDividerColorRes(R.color.fin_color_divider_picker_auto)
        findViewById<LinkagePickerView>(R.id.lpv).setDividerHeight(0.5F)
        findViewById<LinkagePickerView>(R.id.lpv).setLineSpacing(17F)

        // A null or empty title removes the title row entirely.
        if (title.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener { cancel() }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // All three positions are passed whatever level is. With "province", the second and
            // third values come from wheels the user never saw.
            onConfirm?.invoke(
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.selectedPosition,
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.selectedPosition,
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.selectedPosition
            )
            dismiss()
        }
        // Set last, after data, visibility and styling. The triple gives the starting index of the
        // first, second and third wheel, in that order.
        findViewById<LinkagePickerView>(R.id.lpv)
            .setSelectedPosition(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
    }

}
