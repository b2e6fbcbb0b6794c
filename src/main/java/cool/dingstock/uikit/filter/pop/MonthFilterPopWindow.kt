/*
 * Bottom dialog that lets the user pick a time from a DcDatePickerView over a given list of
 * timestamps and reports it in milliseconds. The Builder's setData stores the default first and
 * then pushes the list and default into the picker through updateTimeList. The picker's change
 * callback keeps selectedMillisecond current, and confirm hands that value to the DisMissListener;
 * cancel and taps on the root view only close the dialog.
 */
package cool.dingstock.uikit.filter.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import cool.dingstock.appbase.R
import cool.dingstock.uikit.filter.DcDatePickerView

class MonthFilterPopWindow(context: Context) : Dialog(context) {

    private lateinit var mRootView: View
    private lateinit var datePicker: DcDatePickerView
    private lateinit var confirmTxt: TextView
    private lateinit var tvCancel: TextView

    private var dismissListener: DisMissListener? = null
    private var timeList = mutableListOf<Long>()
    /**
     * Starts at 0 and changes only when the picker fires onDateTimeChanged; that value is what
     * confirm reports.
     */
    private var selectedMillisecond = 0L
    private var defaultMillisecond = 0L

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With no listener set, the confirm tap does nothing, not even dismiss.
        dismissListener?.apply {
            onConfirm(selectedMillisecond)
            dismiss()
        }
    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    init {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        mRootView = layoutInflater.inflate(R.layout.layout_filter_month, null, false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.DC_bottom_dialog_animation)
        // MATCH_PARENT for both sizes makes the root view fill the dialog, so its click
        // listener serves as the outside-tap close.
        setContentView(mRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        datePicker = mRootView.findViewById(R.id.date_picker)
        confirmTxt = mRootView.findViewById(R.id.home_pop_tv_confirm_filter)
        tvCancel = mRootView.findViewById(R.id.pop_tv_cancel)

        tvCancel.setOnClickListener { onCancelClick(it) }
        datePicker.mOnDateTimeChangedListener = (object : DcDatePickerView.OnDateTimeChangedListener {
            override fun onDateTimeChanged(view: DcDatePickerView?, timestamp: Long) {
                selectedMillisecond = timestamp
            }
        })

        confirmTxt.setOnClickListener { onConfirmClick(it) }
        mRootView.setOnClickListener { onOutsideClick(it) }
    }

    /**
     * Copies the list into timeList before giving it to the picker, then applies whatever
     * defaultMillisecond holds at that moment.
     */
    private fun updateTimeList(list: List<Long>) {
        timeList.clear()
        timeList.addAll(list)
        datePicker.setTimeList(timeList)
        datePicker.setDefaultMillisecond(defaultMillisecond)
    }

    /**
     * Attributes are set after super.show so the window is full width, as tall as its content and
     * pinned to the bottom each time it appears.
     */
    override fun show() {
        super.show()
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        fun create(context: Context) = Builder(context)
    }

    class Builder(context: Context) {
        private val dialog: MonthFilterPopWindow = MonthFilterPopWindow(context)

        fun setData(timeList: List<Long>, defaultMillisecond: Long) = apply {
            // Assigned before updateTimeList because that method reads it; swapping the two lines
            // would give the picker the old default.
            dialog.defaultMillisecond = defaultMillisecond
            dialog.updateTimeList(timeList)
        }

        fun setDismissListener(listener: DisMissListener?) = apply {
            dialog.dismissListener = listener
        }

        fun build(): MonthFilterPopWindow = dialog
    }

    interface DisMissListener {
        fun onConfirm(millisecond: Long)
    }

}
