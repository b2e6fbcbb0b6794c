/*
 * Checks the receive rule that the IM set-up installs. After a fresh server, a signed-in seed user
 * and IMHelper.initIM, an incoming follow notice is expected to add its sender to
 * IMHelper.followedIds and never reach the app's own receive listener, while an ordinary text
 * still reaches that listener.
 */
package cool.dingstock.im.app

import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ContactNotificationMessage
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's receive rule: a relation notice received is consumed and changes the relation state. */
@RunWith(RobolectricTestRunner::class)
class IMSdkInitorTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // This runs after signIn because the rule under test is only in place once the IM start
        // has run; the three callbacks are left empty.
        IMHelper.initIM({}, {}, {})
    }

    @Test
    fun aFollowNoticeReceivedIsConsumedAndRecordsTheFollower() {
        val told = ArrayList<Message>()
        // Records every message that gets past the consumed-notice rule, so an empty list means
        // the notice was swallowed.
        RongIMClient.setOnReceiveMessageListener { m, _ -> told.add(m); false }
        try {
            // The extra field is itself a JSON string holding operation follow and sourceUserId
            // u2001, the id the next assertion expects in followedIds.
            val notice = ContactNotificationMessage("""{"extra":"{\"operation\":\"follow\",\"sourceUserId\":\"u2001\"}"}""".toByteArray())
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u2001", notice, System.currentTimeMillis())
            assertTrue(IMHelper.followedIds.contains("u2001"))
            assertTrue(told.isEmpty())
            // a text received still reaches the listener
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u2001", TextMessage.obtain("关注你了"), System.currentTimeMillis())
            assertEquals(listOf("关注你了"), told.map { (it.content as TextMessage).content })
        } finally {
            // Cleared in finally so the recording listener cannot outlive this test even when an
            // assertion fails.
            RongIMClient.setOnReceiveMessageListener(null)
        }
    }
}
