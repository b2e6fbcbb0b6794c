package cool.dingstock.im.activity

import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.CommandNotificationMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system notices (the IM system conversation). */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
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
        MonitorTestSupport.awaitShows(MonitorTestSupport.open("/im/system/notice"), "将在 2 天后公布结果")
        // the sign-out of the account screens, then another user's login with its IM start
        DcAccountManager.logout()
        MonitorTestSupport.signIn("13800000001")
        IMHelper.initIM({}, {}, {})
        val screen = MonitorTestSupport.open("/im/system/notice")
        MonitorTestSupport.awaitShows(screen, "欢迎使用")
        assertFalse(MonitorTestSupport.shows(screen, "将在 2 天后公布结果"))
    }

    @Test
    fun opensByItsRouteAndShowsTheNoticesReceived() {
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
}
