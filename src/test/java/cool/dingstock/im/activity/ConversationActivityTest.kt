package cool.dingstock.im.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.im.R
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A private conversation: opened the way the app opens it, a message sent in it shows there and in the list. */
@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // the IM start the app's login runs (DcAccountManager.loginSuccess); signIn only stores the user
        IMHelper.initIM({}, {}, {})
    }

    private fun openConversation(targetId: String): ConversationActivity {
        val host = MonitorTestSupport.host()
        IMHelper.navigationChatDetail(host, 1, targetId)
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("no conversation started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<ConversationActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun sentTexts(targetId: String): List<String> {
        val out = ArrayList<String>()
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 100,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) {
                    // the app's send rules may add notices (tips) of their own: only the texts that went count
                    t.filter { it.messageDirection == Message.MessageDirection.SEND && it.sentStatus != Message.SentStatus.FAILED }.forEach { (it.content as? TextMessage)?.let { c -> out.add(c.content) } }
                }
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
        return out
    }

    @Test
    fun aMessageSentShowsInTheConversationAndInTheList() {
        // u1000 and u1001 follow each other: the sign-in's IM start connects and reads that, so a
        // second message goes before any reply
        val screen = openConversation("u1001")
        // the partner's name comes from the server's account brief
        MonitorTestSupport.awaitShows(screen, "球鞋收藏家")
        val edit = screen.findViewById<EditText>(R.id.edit_btn)
        edit.setText("你好，鞋还在吗")
        screen.findViewById<android.view.View>(R.id.input_panel_send_btn).performClick()
        MonitorTestSupport.waitUntil { sentTexts("u1001").contains("你好，鞋还在吗") }
        // the send went through the app's interceptor: the partner now counts as written to
        assertTrue(IMHelper.outgoingUserIds().contains("u1001"))
        assertEquals("", edit.text.toString())
        MonitorTestSupport.awaitShows(screen, "你好，鞋还在吗")
        edit.setText("可以验货吗")
        screen.findViewById<android.view.View>(R.id.input_panel_send_btn).performClick()
        MonitorTestSupport.waitUntil { sentTexts("u1001").contains("可以验货吗") }

        val list = Robolectric.buildActivity(MyConversationListActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(list, "可以验货吗")
        MonitorTestSupport.awaitShows(list, "球鞋收藏家")
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val screen = openConversation("u1002")
        val before = sentTexts("u1002").size
        screen.findViewById<EditText>(R.id.edit_btn).setText("   ")
        screen.findViewById<android.view.View>(R.id.input_panel_send_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, sentTexts("u1002").size)
        assertTrue(screen.findViewById<EditText>(R.id.edit_btn).text.toString() == "   ")
    }

    @Test
    fun theInputOpensOnceMessagesWentBothWays() {
        // u1000 and u1003 do not follow each other
        val first = openConversation("u1003")
        MonitorTestSupport.waitUntil { first.findViewById<android.view.View>(R.id.input_panel_add_btn) != null }
        assertFalse(first.findViewById<android.view.View>(R.id.input_panel_add_btn).isEnabled)
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "u1003", TextMessage.obtain("在吗"), System.currentTimeMillis())
        first.findViewById<EditText>(R.id.edit_btn).setText("在的")
        first.findViewById<android.view.View>(R.id.input_panel_send_btn).performClick()
        MonitorTestSupport.waitUntil { sentTexts("u1003").contains("在的") }

        val second = openConversation("u1003")
        MonitorTestSupport.awaitShows(second, "在吗")
        MonitorTestSupport.waitUntil { second.findViewById<android.view.View>(R.id.input_panel_add_btn).isEnabled }
    }

    @Test
    fun theAddButtonOpensTheMoreBoardTheAppConfigures() {
        val screen = openConversation("u1001")
        MonitorTestSupport.waitUntil { screen.findViewById<android.view.View>(R.id.input_panel_add_btn)?.isEnabled == true }
        screen.findViewById<android.view.View>(R.id.input_panel_add_btn).performClick()
        // the app's extension config (IMSdkInitor) takes the file entry off the kit's board
        MonitorTestSupport.awaitShows(screen, "图片")
        assertFalse(MonitorTestSupport.shows(screen, "文件"))
    }
}
