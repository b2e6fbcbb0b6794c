/*
 * Date and time picker: a row of wheels for year, month, day, hour and minute (which of them show
 * is set with setDisplayType and the YEAR...MIN constants). The day wheel follows the month's
 * length; every change is reported as epoch milliseconds.
 */
package cool.dingstock.appbase.widget.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import cool.dingstock.appbase.widget.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnDateTimeChangedListener {
        fun onDateTimeChanged(millisecond: Long)
    }

    private val calendar: Calendar = Calendar.getInstance()
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    private var listener: OnDateTimeChangedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val twoDigits = NumberPicker.Formatter { v -> if (v < 10) "0$v" else v.toString() }
        listOf(monthPicker, dayPicker, hourPicker, minutePicker).forEach { it.setValueFormatter(twoDigits) }
        val year = calendar.get(Calendar.YEAR)
        yearPicker.minValue = year - 50
        yearPicker.maxValue = year + 50
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        dayPicker.minValue = 1
        for (p in listOf(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)) {
            p.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            addView(p, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            p.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        }
        setMillisecond(System.currentTimeMillis())
    }

    /** Which wheels show, from YEAR, MONTH, DAY, HOUR, MIN. */
    fun setDisplayType(types: IntArray?) {
        val shown = types?.toSet() ?: setOf(YEAR, MONTH, DAY, HOUR, MIN)
        yearPicker.visibility = if (YEAR in shown) VISIBLE else GONE
        monthPicker.visibility = if (MONTH in shown) VISIBLE else GONE
        dayPicker.visibility = if (DAY in shown) VISIBLE else GONE
        hourPicker.visibility = if (HOUR in shown) VISIBLE else GONE
        minutePicker.visibility = if (MIN in shown) VISIBLE else GONE
    }

    fun setMillisecond(millisecond: Long) {
        calendar.timeInMillis = millisecond
        yearPicker.value = calendar.get(Calendar.YEAR)
        monthPicker.value = calendar.get(Calendar.MONTH) + 1
        dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.value = calendar.get(Calendar.DAY_OF_MONTH)
        hourPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
        minutePicker.value = calendar.get(Calendar.MINUTE)
    }

    /** The picked moment (seconds and milliseconds zero). */
    fun getMillisecond(): Long = calendar.timeInMillis

    fun setOnDateTimeChangedListener(listener: OnDateTimeChangedListener?) {
        this.listener = listener
    }

    private fun onWheelChanged() {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, yearPicker.value)
        calendar.set(Calendar.MONTH, monthPicker.value - 1)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.maxValue = maxDay
        calendar.set(Calendar.DAY_OF_MONTH, minOf(dayPicker.value, maxDay))
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.value)
        calendar.set(Calendar.MINUTE, minutePicker.value)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        listener?.onDateTimeChanged(calendar.timeInMillis)
    }

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val MIN = 4
    }
}
