/*
 * Checks the gold-coin record and receiving record screens against the server data of the
 * signed-in user. Coin records are seeded by posting a coin order for sku1 to order/create before
 * the screen opens. The receiving records come up empty, so that screen's empty view shows. The
 * pull test counts /coin_bill/list requests, drags a synthetic touch gesture over the first row
 * while stepping the main looper, and expects a new request with the refresh layout back at
 * RefreshState.None.
 */
package cool.dingstock.box.ui.activity.record

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.constant.RefreshState
import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Gold-coin and receiving records: what the server booked for the user. */
@RunWith(RobolectricTestRunner::class)
class BoxRecordsTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun coinRecordsShowACoinExchange() {
        // paying goods with coins books a coin bill
        val reply = BoxTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        // The reply's err must be false, and the reply's JSON serves as the failure message.
        assertTrue(reply.toString(), !reply.get("err").asBoolean)
        val screen = BoxTestSupport.open("/box/goldCoinRecord")
        assertTrue(screen is GoldCoinRecordActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        assertTrue(BoxTestSupport.shows(screen, "盯币记录"))
    }

    @Test
    fun receivingRecordsShowTheirTitleAndEmptyView() {
        val screen = BoxTestSupport.open("/box/receivingRecord")
        assertTrue(screen is ReceivingRecordActivity)
        BoxTestSupport.awaitShows(screen, "空空如也")
        assertTrue(BoxTestSupport.shows(screen, "领取记录"))
    }

    @Test
    fun aPullOnTheCoinRecordsReloadsThem() {
        BoxTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        val screen = BoxTestSupport.open("/box/goldCoinRecord") as GoldCoinRecordActivity
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        BoxTestSupport.settle()
        // This is a function rather than a value, so each call counts the requests made so far.
        val asked = { BoxTestSupport.server.requests().count { it.contains("/coin_bill/list") } }
        val before = asked()
        // a finger on the first row, the screen laid out at the window's size again, drags down to the screen's foot and lets go
        val row = BoxTestSupport.viewWithText(BoxTestSupport.contentOf(screen), "SKULLPANDA 单盒")!!
        // The layout is redone before the drag so the row's window location matches the final
        // layout.
        BoxTestSupport.contentOf(screen).requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The drag covers the distance from the row's centre to 10 px above the root's bottom.
        val dy = row.rootView.height - 10 - (at[1] + row.height / 2f)
        val down = SystemClock.uptimeMillis()
        // 22 events are sent: DOWN at i=0, 20 MOVEs at i=1..20 each a twentieth further, and UP at
        // i=21 at the full distance because minOf clamps i to 20. At i=10, for example, the finger
        // is dy/2 below where it started.
        for (i in 0..21) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 21) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val y = at[1] + row.height / 2f + dy * minOf(i, 20) / 20
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + row.width / 2f, y, 0))
            // 16 ms per step lets the refresh layout handle each move like one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BoxTestSupport.waitUntil { asked() > before }
        BoxTestSupport.settle()
        // Three more seconds let the refresh header finish closing before its state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val refresh = screen.viewBinding.dataRefresh
        assertEquals(RefreshState.None, refresh.state)
        assertTrue(BoxTestSupport.shows(screen, "SKULLPANDA 单盒"))
    }
}
