/*
 * Builds an IndexSideBar with the letters A to Z, lays it out at 40x260, and records each listener
 * callback into picked and touching. touch() sends one synthetic MotionEvent at x 20 and the given
 * y. The tests trace which letter a y picks, that a drag reports a letter only when it changes,
 * that y past the end keeps the last letter, and that setSelectedLetter sets the current letter
 * without a report.
 */
package cool.dingstock.appbase.widget.index

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The letter bar beside the city list: which letter a touch picks, and when it reports. */
@RunWith(RobolectricTestRunner::class)
class IndexSideBarTest {

    /**
     * Every letter the listener reported, in order.
     */
    private val picked = ArrayList<String?>()
    /**
     * Touch start (true) and touch end (false) reports, in order.
     */
    private val touching = ArrayList<Boolean>()
    private lateinit var bar: IndexSideBar

    @Before
    fun setUp() {
        bar = IndexSideBar(ApplicationProvider.getApplicationContext())
        bar.setIndexItems(Array(26) { ('A' + it).toString() })
        // 26 letters over 260 px: 10 px a letter.
        bar.measure(
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY)
        )
        bar.layout(0, 0, 40, 260)
        bar.setOnSelectIndexItemListener(object : IndexSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String?) {
                picked.add(index)
            }

            override fun onTouchChanged(touching: Boolean) {
                this@IndexSideBarTest.touching.add(touching)
            }
        })
    }

    private fun touch(action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the last argument is meta state 0.
        val event = MotionEvent.obtain(now, now, action, 20f, y, 0)
        bar.dispatchTouchEvent(event)
        // The event goes back to the pool once dispatched.
        event.recycle()
    }

    @Test
    fun aTouchPicksTheLetterUnderTheFingerAndReportsTheTouch() {
        // y 25 at 10 px a letter is index 2, which is C.
        touch(MotionEvent.ACTION_DOWN, 25f)
        touch(MotionEvent.ACTION_UP, 25f)
        assertEquals(listOf<String?>("C"), picked)
        assertEquals(listOf(true, false), touching)
    }

    @Test
    fun draggingReportsEachNewLetterOnce() {
        // y 1 and 5 fall in A (index 0), 15 and 18 fall in B (index 1), and 400 is past the 260 px
        // bar. A and B are reported once each, though two events land on each of them.
        touch(MotionEvent.ACTION_DOWN, 1f)
        touch(MotionEvent.ACTION_MOVE, 5f)
        touch(MotionEvent.ACTION_MOVE, 15f)
        touch(MotionEvent.ACTION_MOVE, 18f)
        touch(MotionEvent.ACTION_MOVE, 400f)
        touch(MotionEvent.ACTION_UP, 400f)
        // Past the end the last letter is kept.
        assertEquals(listOf<String?>("A", "B", "Z"), picked)
    }

    @Test
    fun highlightingFromTheListDoesNotReportAndAnUnknownLetterClearsIt() {
        bar.setSelectedLetter("C")
        // y 25 picks C, which is already the selected letter, so nothing is added.
        touch(MotionEvent.ACTION_DOWN, 25f)
        // C was already highlighted, so the touch on it reports nothing new.
        assertEquals(emptyList<String?>(), picked)
        // A letter that is not in the list leaves no letter selected, so the move onto C at y 26
        // counts as a change.
        bar.setSelectedLetter("热门")
        touch(MotionEvent.ACTION_MOVE, 26f)
        assertEquals(listOf<String?>("C"), picked)
    }
}
