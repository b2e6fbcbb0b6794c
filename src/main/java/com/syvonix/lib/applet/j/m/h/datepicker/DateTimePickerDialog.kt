/*
 * Shows a two-level linked wheel picker in a dialog, fills it from a prebuilt LinkageItem tree,
 * and reports the chosen pair through callbacks. initViews sets up the wheel, shows or hides the
 * title, and hooks up both buttons. Confirm reads the first- and second-level selections, removes
 * the hour and minute unit strings, passes both to onConfirm, then dismisses. Cancel and any other
 * cancel path call onCancel instead. The initial selection is applied last, once the wheel has its
 * data.
 */
package com.syvonix.lib.applet.j.m.h.datepicker

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.j.m.h.adapter.DateLabelAdapter
import com.syvonix.lib.applet.picker.linkage.FirstLevelLinkageProvider
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.j.m.h.util.TimePickerUtils
import com.syvonix.lib.applet.widget.OrientationListenLayout

class DateTimePickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Pair<String, String>,
    private val title: String?,
    private val onCancel: (() ->Unit)?,
    private val onConfirm: ((String, String) -> Unit)?,
) : BasePickerDialog(context) {


    override fun getLayoutId(): Int = R.layout.fin_applet_datetime_picker_dialog

    override fun initViews() {
        // Dialog cancel listeners fire on cancel() but not on dismiss(), so the confirm path never
        // reaches onCancel.
        setOnCancelListener {
            onCancel?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)

        findViewById<LinkagePickerView>(R.id.lpv).apply {
            setAutoFitTextSize(true)
            textFormatter = DateLabelAdapter()
            setData(levelModelList, FirstLevelLinkageProvider())
            setVisibleItems(7)
            textSize = 18f
            isCurved = true
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            isShowDivider = true
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5f)
            setLineSpacing(17f)
        }

        if (title.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Only the first two levels are read. A level with no selection falls back to "00",
            // which the unit stripping below leaves as it is.
            val item1 = findViewById<LinkagePickerView>(R.id.lpv).linkage1SelectedItem?.name ?: "00"
            val item2 = findViewById<LinkagePickerView>(R.id.lpv).linkage2SelectedItem?.name ?: "00"
            onConfirm?.invoke(
                item1.replace(context.getString(R.string.fin_time_picker_hour), ""),
                item2.replace(context.getString(R.string.fin_time_picker_minute), "")
            )
            dismiss()
        }
        // Runs after setData so the tree is already present. The stored names go through
        // stripTimeUnits first, as the labels do.
        findViewById<LinkagePickerView>(R.id.lpv).setSelectedItems(
            TimePickerUtils.stripTimeUnits(selectedItem.first),
            TimePickerUtils.stripTimeUnits(selectedItem.second),
            true
        )
    }
}
