package cool.dingstock.im.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.im.R
import cool.dingstock.im.activity.MyConversationListActivity
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A message sent to a user who is not a friend files the conversation as a stranger's (the IM set-up's
 * interceptor): the conversation list gathers it under one stranger row, which opens the stranger list.
 */
@RunWith(RobolectricTestRunner::class)
class StrangerAdapterTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // no conversation of an earlier test is left in the IM store
        RongIMClient.getInstance().logout()
        // the IM start the app's login runs (DcAccountManager.loginSuccess); signIn only stores the user
        IMHelper.initIM({}, {}, {})
        IMHelper.setBlock(false)
        IMHelper.setBeBlocked(false)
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
    fun strangersConversationsShowUnderTheStrangerRow() {
        IMCenter.getInstance().sendMessage(
            Message.obtain("u1090", Conversation.ConversationType.PRIVATE, TextMessage.obtain("鞋子还有货吗")), null, null, null)
        val list = Robolectric.buildActivity(MyConversationListActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(list, "陌生人消息")
        // the stranger row previews the latest text of the stranger conversation
        MonitorTestSupport.awaitShows(list, "鞋子还有货吗")
        val root = MonitorTestSupport.contentOf(list)
        assertFalse(MonitorTestSupport.shows(root, "u1090"))
        // the stranger row is something to show: no empty notice
        assertFalse(MonitorTestSupport.shows(root, "暂无消息"))

        val strangerRow = row(root, "陌生人消息") ?: throw AssertionError("no stranger row; shown: ${MonitorTestSupport.texts(root)}")
        strangerRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(list).nextStartedActivity ?: throw AssertionError("the stranger row opened nothing")
        assertEquals("dcStranger", started.getStringExtra("TAG_ID"))
        val strangers = Robolectric.buildActivity(MyConversationListActivity::class.java, started).setup().get()
        MonitorTestSupport.awaitShows(strangers, "u1090")
        MonitorTestSupport.awaitShows(strangers, "鞋子还有货吗")
        // the stranger list lists the conversations themselves, with no stranger row
        assertEquals(null, row(MonitorTestSupport.contentOf(strangers), "陌生人消息"))
    }
}
