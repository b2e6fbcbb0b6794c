package cool.dingstock.monitor

import android.app.Activity
import android.view.View
import cool.dingstock.post.PartTestSupport

/**
 * What the monitor and setting tests share: the post tests' helpers (the JVM's one server stand-in,
 * back to its seed data before each test, signing in as the seed account, opening a screen through the
 * app's router as a tapped link does, waiting for replies and reading what a screen shows), except that
 * a screen's content is its whole window (title bars too).
 */
object MonitorTestSupport : PartTestSupport() {

    const val HOST = cool.dingstock.post.PostTestSupport.HOST
    const val MOBILE = cool.dingstock.post.PostTestSupport.MOBILE
    const val CAPTCHA = cool.dingstock.post.PostTestSupport.CAPTCHA

    override fun contentOf(activity: Activity): View = activity.window.decorView

    /** Whether the server has the signed-in user subscribed to the channel. */
    fun channelSubscribed(channelId: String): Boolean =
        get("/xserver/monitor/channel/detail?id=$channelId").getAsJsonObject("res").get("subscribed").asBoolean

    /** The flag of the named entry of a grouped list the server answers at path (groups under "res"). */
    fun groupedFlag(path: String, group: String, name: String, flag: String): Boolean =
        get(path).getAsJsonArray("res")
            .flatMap { it.asJsonObject.getAsJsonArray(group) }.map { it.asJsonObject }
            .first { it.get("name").asString == name }.get(flag).asBoolean
}
