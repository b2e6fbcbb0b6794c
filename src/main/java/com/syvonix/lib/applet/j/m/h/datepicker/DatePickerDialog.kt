package com.syvonix.lib.applet.j.m.h.datepicker

import android.app.Activity
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.j.m.h.adapter.LinkageAdapter
import com.syvonix.lib.applet.picker.linkage.SecondLevelLinkageProvider
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.j.m.h.util.DateUtils
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView

class DatePickerDialog(
    private val activity: Activity,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Triple<String, String, String>,
    private val fields: String,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((year: String, month: String, day: String) -> Unit)?
) : BasePickerDialog(activity) {

    private val lpv: LinkagePickerView get() = findViewById(R.id.lpv)
    private val root: com.syvonix.lib.applet.widget.OrientationListenLayout get() = findViewById(R.id.root)
    private val llTitle: android.widget.LinearLayout get() = findViewById(R.id.llTitle)
    private val tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: android.widget.Button get() = findViewById(R.id.btnCancel)
    private val btnConfirm: android.widget.Button get() = findViewById(R.id.btnConfirm)

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    // Runs once from onCreate after the layout is set, so the views can be found.
    override fun initViews() {
        // Fires on cancel(), which includes the cancel button, but not on the dismiss() done after
        // confirming.
        setOnCancelListener {
            onCancel?.invoke()
        }

        // Sends orientation changes from the root layout to BasePickerDialog.onOrientationChanged.
        root.setOnOrientationChangedListener(this)
        lpv.setAutoFitTextSize(true)
        // "year" shows only the first wheel and "month" the first two; any other value, including
        // an unknown one, shows all three.
        when (fields) {
            "year" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.GONE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            "month" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            else -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.VISIBLE
            }
        }
        lpv.setTextFormatter(LinkageAdapter(activity))
        lpv.setData(levelModelList, SecondLevelLinkageProvider())
        lpv.setVisibleItems(7)
        lpv.setTextSize(18F)
        lpv.setCurved(true)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5F)
        lpv.setLineSpacing(17F)
        // A null or empty title hides the whole title row instead of showing a blank one.
        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener { _ ->
            cancel()
        }
        // Wheels with no selection default to "0000", "00" and "00". The localized year, month and
        // day suffix strings are then stripped, so a month item named 7 followed by the month
        // suffix reaches onConfirm as "7".
        btnConfirm.setOnClickListener {
            (lpv.linkage1SelectedItem?.name ?: "0000").let { year ->
                (lpv.linkage2SelectedItem?.name ?: "00").let { month ->
                    (lpv.linkage3SelectedItem?.name ?: "00").let { day ->
                        onConfirm?.invoke(
                            year.replace(context.getString(R.string.fin_time_picker_year), ""),
                            month.replace(context.getString(R.string.fin_time_picker_month), ""),
                            day.replace(context.getString(R.string.fin_time_picker_day), "")
                        )
                    }
                }
            }
            // Dismissed after onConfirm runs; dismiss does not trigger the cancel listener, so
            // onCancel is not called on confirm.
            this@DatePickerDialog.dismiss()
        }

        // Runs last, after the list and provider have been given to lpv. Each part of selectedItem
        // is first passed through DateUtils.localizeValue.
        lpv.setSelectedItems(
            DateUtils.localizeValue(activity, selectedItem.first),
            DateUtils.localizeValue(activity, selectedItem.second),
            DateUtils.localizeValue(activity, selectedItem.third),
            true
        )
    }
}
