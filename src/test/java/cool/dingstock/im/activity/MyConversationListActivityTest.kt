package cool.dingstock.im.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.im.R
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversation list: the conversations received, their latest text and unread count; a row opens its conversation. */
@RunWith(RobolectricTestRunner::class)
class MyConversationListActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // no conversation of an earlier test is left in the IM store
        RongIMClient.getInstance().logout()
        // the IM start the app's login runs (DcAccountManager.loginSuccess); signIn only stores the user
        IMHelper.initIM({}, {}, {})
    }

    /** The list row whose title is title. */
    private fun row(root: View, title: String): View? {
        MonitorTestSupport.layout(root)
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(root) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.rc_conversation_title)?.text?.toString() == title }
    }

    @Test
    fun showsTheConversationsWithTheirUnreadCounts() {
        // followed partners: the app files their conversations with the friends, not the strangers
        IMHelper.followedIds.addAll(listOf("list-a", "list-b"))
        val now = System.currentTimeMillis()
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "list-a", TextMessage.obtain("第一条未读"), now)
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "list-a", TextMessage.obtain("三双一起出吗"), now + 1)
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "list-b", TextMessage.obtain("已发货"), now + 2)
        val list = Robolectric.buildActivity(MyConversationListActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(list, "三双一起出吗")
        MonitorTestSupport.awaitShows(list, "已发货")
        val root = MonitorTestSupport.contentOf(list)
        val a = row(root, "list-a") ?: throw AssertionError("no row for list-a; shown: ${MonitorTestSupport.texts(root)}")
        assertEquals("2", a.findViewById<TextView>(R.id.rc_conversation_unread_count).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rc_conversation_unread).visibility)
        assertEquals("1", row(root, "list-b")!!.findViewById<TextView>(R.id.rc_conversation_unread_count).text.toString())
        // only the latest text of a conversation shows
        assertFalse(MonitorTestSupport.shows(root, "第一条未读"))
        assertFalse(MonitorTestSupport.shows(root, "暂无消息"))

        a.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(list).nextStartedActivity ?: throw AssertionError("the row opened nothing")
        @Suppress("UNCHECKED_CAST")
        val opened = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started).setup().get()
        MonitorTestSupport.awaitShows(opened, "三双一起出吗")
        // the conversation shown is read: its count is gone from the list
        val again = Robolectric.buildActivity(MyConversationListActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(again, "三双一起出吗")
        assertEquals(View.GONE, row(MonitorTestSupport.contentOf(again), "list-a")!!.findViewById<View>(R.id.rc_conversation_unread).visibility)
    }

    @Test
    fun anEmptyListSaysThereAreNoMessages() {
        val list = Robolectric.buildActivity(MyConversationListActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(list, "暂无消息")
    }
}
