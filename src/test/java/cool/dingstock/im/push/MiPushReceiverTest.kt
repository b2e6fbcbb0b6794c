/*
 * Feeds MyMiPushMessageReceiver a broadcast shaped like the MiPush SDK's receive action, with a
 * clicked event and a JSON content. It checks that BootActivity starts carrying targetId and the
 * conversation type taken from that JSON. The key changes case on the way: conversationType in the
 * payload, ConversationType in the started intent.
 */
package cool.dingstock.im.push

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.xiaomi.mipush.sdk.PushMessageReceiver
import cool.dalrora.im.push.MyMiPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tapped Xiaomi push reaches the app's IM push receiver, which opens the conversation its payload names. */
@RunWith(RobolectricTestRunner::class)
class MiPushReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTappedXiaomiPushOpensTheConversationItNames() {
        val push = Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
            .putExtra("event", "clicked")
            .putExtra("content", """{"conversationType":"private","targetId":"u2002","pushContent":"hi"}""")
        MyMiPushMessageReceiver().onReceive(app, push)
        // Drains the main looper so a start the receiver posts, rather than runs inline, is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals("cool.dingstock.mobile.activity.BootActivity", started.component!!.className)
        assertEquals("u2002", started.getStringExtra("targetId"))
        assertEquals("private", started.getStringExtra("ConversationType"))
    }
}
