/*
 * "Send code" button: after start() it is disabled and counts the seconds down ("60s", "59s", ...),
 * then shows its own text again and can be pressed.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var idleText: CharSequence? = null

    /** Whether the countdown is running. */
    val isCounting: Boolean get() = timer != null

    /** Starts the countdown of the given seconds (60 by default). */
    @JvmOverloads
    fun start(seconds: Int = 60) {
        cancel()
        idleText = text
        isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                reset()
            }
        }.start()
    }

    /** Stops the countdown and shows the button's own text again. */
    fun cancel() {
        if (timer != null) reset()
    }

    private fun reset() {
        timer?.cancel()
        timer = null
        idleText?.let { text = it }
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
