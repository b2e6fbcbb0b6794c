/*
 * A card dialog over DateTimePicker (the bp clock and the route time setting): the fields shown,
 * the time preselected, and a confirm button handing the picked time to the listener.
 */
package cool.dingstock.appbase.widget.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cool.dingstock.appbase.widget.date_time_picker.DateTimePicker

class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    fun interface OnChooseListener {
        fun onChoose(millisecond: Long)
    }

    private var onChooseListener: OnChooseListener? = null
    val picker = DateTimePicker(context)

    init {
        setCancelable(builder.cancelableFlag)
        picker.setDisplayType(builder.fields?.toIntArray())
        picker.setMillisecond(builder.defaultMillisecond)
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            builder.themeColor?.let { setTextColor(it) }
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                onChooseListener?.onChoose(picker.getMillisecond())
                dismiss()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(picker)
            addView(confirm)
        })
    }

    fun setOnChoose(listener: OnChooseListener?): CardDatePickerDialog {
        onChooseListener = listener
        return this
    }

    /** Sets the listener; the caller shows the dialog (showWithListener(..).show()). */
    fun showWithListener(listener: OnChooseListener?): CardDatePickerDialog = setOnChoose(listener)

    class Builder(private val context: Context) {
        internal var cancelableFlag = true
        var fields: List<Int>? = null
        var defaultMillisecond: Long = System.currentTimeMillis()
        var themeColor: Int? = null
        /** Accepted for the callers' look settings (back-to-now button, font colour, display and picker style, wheel loop, labels). */
        var showBackNow = false
        var fontColor = false
        var displayStyle = 0
        private var mode = 0
        private var loop = false
        private var label = false

        fun showBackNow(show: Boolean): Builder = apply { showBackNow = show }

        fun setDefaultBoundary(fields: List<Int>): Builder = apply { this.fields = fields }

        fun setVisibleFields(fields: List<Int>): Builder = apply { this.fields = fields }

        fun setSelectedTime(millisecond: Long): Builder = apply { defaultMillisecond = millisecond }

        fun setThemeColor(color: Int): Builder = apply { themeColor = color }

        fun setCancelable(cancelable: Boolean): Builder = apply { cancelableFlag = cancelable }

        fun setWheelLoop(loop: Boolean): Builder = apply { this.loop = loop }

        fun setShowLabel(show: Boolean): Builder = apply { label = show }

        fun setPickerMode(mode: Int): Builder = apply { this.mode = mode }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
