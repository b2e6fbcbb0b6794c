/*
 * Drives the system notice screen, opened by its route, against a fresh test server with a
 * signed-in user, and closes the support after every test. Notices reach the screen in two ways:
 * from the server once initIM runs the IM start, and from messages inserted straight into the IM
 * system conversation. The tests cover per-user delivery across a sign-out, a pull to refresh that
 * must settle back, and a notice whose content cannot be read.
 */
package cool.dingstock.im.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.constant.RefreshState
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.CommandNotificationMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The system notices (the IM system conversation). */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @After
    fun tearDown() {
        MonitorTestSupport.close()
    }

    @Test
    fun theServersNoticesToTheUserArriveWhenTheImStarts() {
        // the IM start the app's login runs (DcAccountManager.loginSuccess); signIn only stores the user
        IMHelper.initIM({}, {}, {})
        val screen = MonitorTestSupport.open("/im/system/notice")
        // messages.json: one notice to everyone, one to u1000
        MonitorTestSupport.awaitShows(screen, "欢迎使用")
        MonitorTestSupport.awaitShows(screen, "你登记的 Air Jordan 1 Low Travis Scott 将在 2 天后公布结果。")
    }

    @Test
    fun theNextUserSeesOnlyTheirOwnNotices() {
        IMHelper.initIM({}, {}, {})
        // The first user's own notice must show before the sign-out; otherwise the later absence
        // check would prove nothing.
        MonitorTestSupport.awaitShows(MonitorTestSupport.open("/im/system/notice"), "将在 2 天后公布结果")
        // the sign-out of the account screens, then another user's login with its IM start
        DcAccountManager.logout()
        // A second phone number signs in a different user, and initIM runs again as that user's
        // login would.
        MonitorTestSupport.signIn("13800000001")
        IMHelper.initIM({}, {}, {})
        val screen = MonitorTestSupport.open("/im/system/notice")
        MonitorTestSupport.awaitShows(screen, "欢迎使用")
        assertFalse(MonitorTestSupport.shows(screen, "将在 2 天后公布结果"))
    }

    @Test
    fun opensByItsRouteAndShowsTheNoticesReceived() {
        // Inserted directly without initIM, so the screen shows what already sits in the IM store.
        // The content is a JSON object with title, body and link.
        RongIMClient.getInstance().insertIncomingMessage(
            Conversation.ConversationType.SYSTEM, "systemSales",
            CommandNotificationMessage.obtain("notice", """{"title":"发售提醒","body":"今晚八点开抢","link":""}"""),
            System.currentTimeMillis()
        )
        val screen = MonitorTestSupport.open("/im/system/notice")
        assertTrue(screen is SystemNoticeActivity)
        MonitorTestSupport.awaitShows(screen, "发售提醒")
        MonitorTestSupport.awaitShows(screen, "今晚八点开抢")
    }

    @Test
    fun aPullReloadsTheNoticesAndPutsTheListBack() {
        IMHelper.initIM({}, {}, {})
        val screen = MonitorTestSupport.open("/im/system/notice") as SystemNoticeActivity
        MonitorTestSupport.awaitShows(screen, "欢迎使用")
        val layout = screen.viewBinding.refreshLayout
        // a finger drags the list down by 300dp from its top and lets go
        val down = SystemClock.uptimeMillis()
        // 300dp is turned into pixels with the display density, so the drag covers the same
        // distance on any configured screen.
        val dy = 300 * layout.resources.displayMetrics.density
        fun touch(action: Int, y: Float) {
            // Every event shares the same down time. x is the middle of the layout and y starts
            // 10px below its top.
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, 10 + y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Twenty moves of dy/20 each, with 16ms of looper time after every event, make the drag
        // gradual, as a finger would.
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, dy * i / 20)
        touch(MotionEvent.ACTION_UP, dy)
        // Five seconds of looper time let the reload finish and the header animate back before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(RefreshState.None, layout.state)
        // A translationY of zero means the list was put back where it started.
        assertEquals(0f, screen.viewBinding.messageList.translationY)
        MonitorTestSupport.awaitShows(screen, "欢迎使用")
    }

    @Test
    fun aNoticeThatCannotBeReadShowsTheErrorView() {
        // The content "null" cannot be turned into a notice, and the screen answers with its error
        // text and an empty adapter.
        RongIMClient.getInstance().insertIncomingMessage(
            Conversation.ConversationType.SYSTEM, "systemSales",
            CommandNotificationMessage.obtain("notice", "null"),
            System.currentTimeMillis()
        )
        try {
            val screen = MonitorTestSupport.open("/im/system/notice") as SystemNoticeActivity
            MonitorTestSupport.awaitShows(screen, "数据异常")
            assertEquals(0, screen.messageAdapter.data.size)
        } finally {
            // the app's sign-out drops the IM conversations, so the unreadable notice stays out of later tests
            DcAccountManager.logout()
        }
    }
}
