/*
 * Bullet-comment strip: each added text enters from the right edge on one of a few lanes and
 * scrolls across to the left, then is removed.
 */
package cool.dingstock.appbase.widget.danmaku.danmaku

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How many lanes the texts are spread over. */
    var laneCount = 3

    /** Time a text takes to cross, in ms. */
    var duration = 6000L

    private var nextLane = 0

    /** Sends the text across. */
    fun addDanmaku(text: CharSequence) {
        val tv = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            maxLines = 1
        }
        val lane = nextLane
        nextLane = (nextLane + 1) % laneCount.coerceAtLeast(1)
        addView(tv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        post {
            val laneHeight = if (laneCount > 0) height / laneCount else height
            tv.translationY = (lane * laneHeight).toFloat()
            tv.translationX = width.toFloat()
            tv.animate().translationX(-tv.width.toFloat())
                .setInterpolator(LinearInterpolator())
                .setDuration(duration)
                .withEndAction { removeView(tv) }
                .start()
        }
    }

    /** Removes every text on the way. */
    fun clear() {
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
    }
}
