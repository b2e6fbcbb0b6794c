/*
 * Shows a wheel of month timestamps and reports the one the user scrolls to. The caller first
 * passes the months through the time list setter, which builds the wheel adapter, and may then
 * choose the start month. One selection listener, reinstalled by each appearance setter, maps the
 * wheel position back to the stored list. Theme colour, text size and label visibility come from
 * styled attributes in the two-argument constructor.
 */
package cool.dingstock.uikit.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import cool.dingstock.appbase.R
import cool.dingstock.appbase.widget.date_time_picker.number_picker.NumberPicker
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.uikit.filter.wheel.WheelView

class DcDatePickerView : FrameLayout {

    private var wheelView: WheelView? = null
    private var selectedTime: Long = 0
    var mOnDateTimeChangedListener: OnDateTimeChangedListener? = null
    private var selectedIndex = 0
    private var labelVisible = true
    private var themeColor: Int = 0
    private var textSize: Int = 0
    /**
     * Holds its own copy of the months, and wheel positions index into it.
     */
    private val timeList: MutableList<Long> = arrayListOf()

    /**
     * This constructor reads no styled attributes, so the appearance fields keep their defaults.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DateTimePicker)
        labelVisible = array.getBoolean(R.styleable.DateTimePicker_showLabel, true)
        themeColor = array.getColor(
            R.styleable.DateTimePicker_themeColor,
            ContextCompat.getColor(context, R.color.colorAccent)
        )
        // The default is 15dp in pixels, turned back into dp with rounding. At density 2, 15 × 2 +
        // 0.5 = 30.5 truncates to 30 px, and 30 / 2 + 0.5 = 15.5 truncates to 15.
        textSize =
            pxToDp(array.getDimensionPixelSize(R.styleable.DateTimePicker_textSize, dpToPx(15f).toInt()).toFloat()).toInt()
        array.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        // Starts at the current time until a default is set.
        selectedTime = System.currentTimeMillis()
        inflate(context, R.layout.layout_dc_time_picker, this)
        wheelView = findViewById(R.id.np_datetime_year)
        wheelView?.setFocusable(true)
        wheelView?.setFocusableInTouchMode(true)
        setupItemListener()
    }


    /**
     * This must be called after the time list is set, or nothing can match. The loop keeps the
     * last month that matches. If none matches, the previous index stays, which is 0 at first.
     */
    fun setDefaultMillisecond(time: Long) {
        selectedTime = time
        if (timeList.isNotEmpty()) {
            timeList.forEachIndexed { i, it ->
                if (DateUtils.isSameMonth(time, it)) {
                    selectedIndex = i
                }
            }
        }
        this.wheelView?.currentItem = selectedIndex
    }

    fun setTextSize(@Dimension(unit = Dimension.SP) sp: Int) {
        textSize = sp
        setupItemListener()
    }

    /**
     * A colour of 0 is ignored, so the stored colour is kept.
     */
    fun setThemeColor(@ColorInt color: Int) {
        if (color == 0) {
            return
        }
        themeColor = color
        setupItemListener()
    }

    /**
     * The stored list is refilled before the adapter is set, so that positions the listener gets
     * line up with its entries. The selected index is not reset here.
     */
    fun setTimeList(timeList: List<Long>) {
        this.timeList.clear()
        this.timeList.addAll(timeList)
        val labels = this.timeList.map { DateUtils.formatTimestamp(it, "yyyy年MM月") }

        this.wheelView?.adapter = TimeWheelAdapter(timeList)

    }

    fun showLabel(show: Boolean) {
        labelVisible = show
        setupItemListener()
    }

    /**
     * Adding 0.5 makes a later truncation round to the nearest whole number.
     */
    fun dpToPx(f: Float): Float {
        return f * context.resources.displayMetrics.density + 0.5f
    }

    fun pxToDp(f: Float): Float {
        return f / context.resources.displayMetrics.density + 0.5f
    }

    private fun setupItemListener() {

        wheelView?.apply {

            setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                // The position indexes the stored list directly. If no listener is set, the change
                // is dropped.
                override fun onItemSelected(wheel: WheelView?, position: Int) {
                    mOnDateTimeChangedListener?.let {
                        it.onDateTimeChanged(
                            this@DcDatePickerView, timeList[position]
                        )
                    }
                }

            })
        }


    }


    // 监听接口
    interface OnDateTimeChangedListener {
        fun onDateTimeChanged(view: DcDatePickerView?, time: Long)
    }

    companion object {
        // format formatter
        private val formatter =
            NumberPicker.Formatter { value -> formatTwoDigits(value) }

        /**
         * Pads values under 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
         */
        private fun formatTwoDigits(i: Int): String {
            val s = i.toString()
            return if (i < 10) "0$s" else s
        }
    }

    /**
     * Gives the wheel one year-and-month label for each timestamp, in list order.
     */
    class TimeWheelAdapter(
        private val timeList: List<Long>
    ) : WheelView.WheelAdapter() {


        override fun getItemCount(): Int {
            return timeList.size
        }

        override fun getItem(
            index: Int
        ): String {
            return DateUtils.formatTimestamp(timeList[index], "yyyy年MM月")
        }

    }
}
