/*
 * Drives NotificationReceiver directly with intents that carry the conversation extras under the
 * push library's clicked and arrived actions. A click must start BootActivity with targetId copied
 * over and the type under the key ConversationType. An arrival must start nothing.
 */
package cool.dingstock.im.receiver

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import io.rong.push.notification.PushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tapped IM push notification starts the app at its launcher with the conversation to open. */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Both tests get identical extras, so the action alone decides whether anything is started.
     */
    private fun push(action: String) = Intent(action)
        .putExtra("conversationType", "private")
        .putExtra("targetId", "u1001")
        .putExtra("pushContent", "你好")

    @Test
    fun aTappedNotificationStartsTheLauncherWithTheConversation() {
        NotificationReceiver().onReceive(app, push(PushMessageReceiver.ACTION_CLICKED))
        val started = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals("cool.dingstock.mobile.activity.BootActivity", started.component!!.className)
        assertEquals("u1001", started.getStringExtra("targetId"))
        assertEquals("private", started.getStringExtra("ConversationType"))
    }

    @Test
    fun aNotificationShownStartsNothing() {
        NotificationReceiver().onReceive(app, push(PushMessageReceiver.ACTION_ARRIVED))
        // A null next started activity means the receiver queued no start at all for the arrived
        // action.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
