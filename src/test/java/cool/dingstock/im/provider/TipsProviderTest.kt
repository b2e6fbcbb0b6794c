package cool.dingstock.im.provider

import android.content.Intent
import android.os.Looper
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.im.R
import cool.dingstock.im.activity.ConversationActivity
import cool.dingstock.im.message.TipsMessage
import cool.dingstock.monitor.MonitorTestSupport
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tips message in a conversation shows through TipsProvider (the IM set-up put it in at the app's start). */
@RunWith(RobolectricTestRunner::class)
class TipsProviderTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // the IM start the app's login runs (DcAccountManager.loginSuccess); signIn only stores the user
        IMHelper.initIM({}, {}, {})
    }

    @Test
    fun aTipsMessageShowsInTheConversation() {
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, "u1004", Message.SentStatus.SENT,
            TipsMessage.obtain("对方回复前只能发一条消息"), System.currentTimeMillis(), null)
        val host = MonitorTestSupport.host()
        IMHelper.navigationChatDetail(host, 1, "u1004")
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("no conversation started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<ConversationActivity>
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        MonitorTestSupport.awaitShows(screen, "对方回复前只能发一条消息")
        // the row is TipsProvider's layout (tips_message_layout), not the kit's text row
        val shown = MonitorTestSupport.viewWithText(MonitorTestSupport.contentOf(screen), "对方回复前只能发一条消息")!!
        assertEquals(R.id.tips, shown.id)
    }
}
