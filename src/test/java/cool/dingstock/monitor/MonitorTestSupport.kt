package cool.dingstock.monitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.post.PartTestSupport
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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

    /** Whether the server has the signed-in user subscribed to the monitor category. */
    fun categorySubscribed(id: String): Boolean =
        get("/xserver/monitor/category/page").getAsJsonObject("res").getAsJsonArray("list")
            .map { it.asJsonObject }.first { it.get("id").asString == id }.get("subscribed").asBoolean

    /** The flag of the named entry of a grouped list the server answers at path (groups under "res"). */
    fun groupedFlag(path: String, group: String, name: String, flag: String): Boolean =
        get(path).getAsJsonArray("res")
            .flatMap { it.asJsonObject.getAsJsonArray(group) }.map { it.asJsonObject }
            .first { it.get("name").asString == name }.get(flag).asBoolean

    /**
     * Opens the route (a path under the app's host) through the app's router with the goods list and
     * the selected goods, as the goods screens pass them; the screen it started, shown.
     */
    fun openWithGoods(route: String, goods: ArrayList<CommonCheckPriceEntity>, selected: CommonCheckPriceEntity): Activity {
        val host = host()
        DcUriRequest(host, HOST + route).apply {
            putExtras(Bundle().apply {
                putParcelableArrayList("share_stock_list", goods)
                putParcelable("share_data", selected)
            })
        }.start()
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }
}
