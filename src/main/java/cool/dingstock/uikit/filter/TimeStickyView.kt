/*
 * Shows a date header for a timestamp, either a zero-padded month and day with a weekday label or
 * the word for today beside it, or only the month when formatForEmpty is set. setupDate records
 * the timestamp in showTimestamp, splits it with Calendar and fills the bound layout, using
 * formatDate for two-digit padding.
 */
package cool.dingstock.uikit.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.LayoutDateStickyBinding
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.lib_base.util.DateUtils
import java.util.Calendar

class TimeStickyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet) {
    private final val rootView = LayoutInflater.from(context)
        .inflate(R.layout.layout_date_sticky, this, true)
    private val binding = LayoutDateStickyBinding.bind(rootView)
    var showTimestamp: Long = 0
    /**
     * Pads only one-character values, e.g. 7 gives "07" while 12 stays "12"; a value like -1
     * already has two characters and is left as is.
     */
    fun formatDate(date: Int): String {
        val dateStr = date.toString()
        return if (dateStr.length == 1) "0${dateStr}" else dateStr
    }

    // formatForEmpty 为 true 时只显示月份
    fun setupDate(timestamp: Long, formatForEmpty: Boolean = false) {
        showTimestamp = timestamp
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Calendar.MONTH counts from 0, so January is 0 and becomes 1 here before padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val week = DateUtils.getWeekOfDate(timestamp)

        if (formatForEmpty) {
            binding.dayTv.text = "${formatDate(month)}月"
            binding.weekTv.setGoneIf()
        } else {
            binding.weekTv.setInvisibleIf()
            binding.dayTv.text = "${formatDate(month)}.${formatDate(day)}"
            // The today check is made before the weekday, so a timestamp from today never shows
            // the weekday label.
            if (DateUtils.isSameDay(timestamp, System.currentTimeMillis())) {
                binding.weekTv.text = "今天"
            } else {
                binding.weekTv.text = "($week)"
            }
        }
    }

}
