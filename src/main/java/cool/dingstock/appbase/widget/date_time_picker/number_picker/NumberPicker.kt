/*
 * Wheel of whole numbers (the platform NumberPicker) with the app's value formatter type, for the
 * date and time pickers.
 */
package cool.dingstock.appbase.widget.date_time_picker.number_picker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs) {

    /** Text shown for a value, e.g. 7 -> "07". */
    fun interface Formatter {
        fun format(value: Int): String
    }

    /** Uses the formatter for every value shown. */
    fun setValueFormatter(formatter: Formatter?) {
        setFormatter(formatter?.let { f -> android.widget.NumberPicker.Formatter { f.format(it) } })
    }
}
