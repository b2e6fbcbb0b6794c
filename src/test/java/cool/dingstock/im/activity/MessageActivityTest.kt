/*
 * Signs in against a fresh test server, opens the message index by its route, and checks that it
 * is a MessageActivity showing both notice tab labels.
 */
package cool.dingstock.im.activity

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message index. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun opensByItsRouteAndShowsTheNoticeTabs() {
        val screen = MonitorTestSupport.open("/im/message")
        assertTrue(screen is MessageActivity)
        MonitorTestSupport.awaitShows(screen, "评论回复")
        MonitorTestSupport.awaitShows(screen, "点赞")
    }
}
