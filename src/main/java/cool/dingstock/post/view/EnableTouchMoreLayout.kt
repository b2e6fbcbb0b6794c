/*
 * The row of topic tabs of the topic feed: a LinearLayout that can be told to stop taking touches
 * (enableTouch), e.g. while its list is refreshing.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class EnableTouchMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var enableTouch = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !enableTouch || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean = !enableTouch || super.onTouchEvent(event)
}
