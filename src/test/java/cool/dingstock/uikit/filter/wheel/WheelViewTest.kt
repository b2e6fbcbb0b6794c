/*
 * Builds a twelve-row month wheel at 300 by 200 pixels and drags it upward in five quick moves. It
 * then lets the wheel coast to rest and checks the row it stops on and what the selection listener
 * heard. Touch events are sent by hand. The scroll is moved on by idling the main looper and
 * calling computeScroll, since no frames are drawn here.
 */
package cool.dingstock.uikit.filter.wheel

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The month wheel of the month filter: which row a fling comes to rest on, and that it reports it. */
@RunWith(RobolectricTestRunner::class)
class WheelViewTest {

    /**
     * Holds every position the listener reports, in order, so the number of reports can be checked
     * as well as the last one.
     */
    private val picked = ArrayList<Int>()
    private lateinit var wheel: WheelView

    @Before
    fun setUp() {
        wheel = WheelView(ApplicationProvider.getApplicationContext())
        wheel.adapter = object : WheelView.WheelAdapter() {
            override fun getItemCount() = 12
            override fun getItem(index: Int) = "2024年${index + 1}月"
        }
        // The wheel needs a size before touches can move it; the drag distances below are set
        // against its 200-pixel height.
        wheel.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        wheel.layout(0, 0, 300, 200)
        wheel.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheel: WheelView?, position: Int) {
                picked.add(position)
            }
        })
    }

    private fun touch(down: Long, action: Int, y: Float) {
        // Every event of a gesture shares the down time and the centre x of 150, and the last
        // argument leaves the meta state at 0.
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 150f, y, 0)
        wheel.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Lets the wheel turn until it is at rest, as the frames of a shown screen would. */
    private fun turn() {
        // 300 steps of 16 ms give about 4.8 seconds of frames, long enough for the fling to
        // settle.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            wheel.computeScroll()
        }
    }

    @Test
    fun aFlingThatStopsOnTheLastRowReportsIt() {
        val down = SystemClock.uptimeMillis()
        touch(down, MotionEvent.ACTION_DOWN, 190f)
        // The finger moves 180 pixels upward: 20, then 40-pixel steps, 10 ms apart. That is fast
        // enough to fling toward the end, and the 10 ms gaps give the moves distinct times.
        for (y in listOf(170f, 130f, 90f, 50f, 10f)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            touch(down, MotionEvent.ACTION_MOVE, y)
        }
        touch(down, MotionEvent.ACTION_UP, 10f)
        turn()
        // The fling must end on index 11, the last month, and the listener must hear it exactly
        // once.
        assertEquals(11, wheel.currentItem)
        assertEquals(listOf(11), picked)
    }
}
