package cool.dingstock.im.activity

import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.CommandNotificationMessage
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
