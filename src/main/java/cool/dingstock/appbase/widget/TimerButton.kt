/*
 * "Send code" button: after start() it is disabled and counts the seconds down ("60s", "59s", ...),
 * then shows its own text again and can be pressed.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var idleText: CharSequence? = null
    private var endTime: Long = 0L

    /** Whether the countdown is running. */
    val isCounting: Boolean get() = timer != null

    /** Starts the countdown of the given seconds (60 by default). */
    @JvmOverloads
    fun start(seconds: Int = 60) {
        cancel()
        idleText = text
        isEnabled = false
        endTime = SystemClock.elapsedRealtime() + seconds * 1000L
        timer = countdown(seconds * 1000L)
    }

    private fun countdown(millis: Long): CountDownTimer =
        object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                reset()
            }
        }.start()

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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer != null) {
            timer?.cancel()
            val left = endTime - SystemClock.elapsedRealtime()
            if (left > 0) timer = countdown(left) else reset()
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
