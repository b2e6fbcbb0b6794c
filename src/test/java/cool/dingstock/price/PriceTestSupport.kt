package cool.dingstock.price

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.JsonObject
import cool.dingstock.appbase.router.DcUriRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the price tests share: the JVM's one server stand-in (reset to its seed data before each
 * test), opening a screen through the app's router, waiting for network replies and reading what
 * a screen shows.
 */
object PriceTestSupport {

    val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    fun freshServer(): StubServer = server.also {
        it.reset()
        System.setProperty("dc.server.url", it.url())
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(ApplicationProvider.getApplicationContext())
        }
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The next activity the given one started, created and shown from its intent. */
    fun startedFrom(activity: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(activity).nextStartedActivity
            ?: throw AssertionError("nothing was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the link through the app's router from a plain screen and shows what it started. */
    fun open(link: String, extras: (DcUriRequest) -> Unit = {}): Activity {
        val host = host()
        val request = DcUriRequest(host, link)
        extras(request)
        request.start()
        return startedFrom(host)
    }

    /** Shows the page in a plain screen, as a screen that embeds it does. */
    fun show(fragment: Fragment): AppCompatActivity {
        val host = host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    fun layout(root: View) {
        repeat(2) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 2200)
        }
    }

    /** Every text the shown views under root carry. */
    fun texts(root: View): List<String> {
        layout(root)
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun shows(activity: Activity, text: String): Boolean =
        texts(activity.findViewById(android.R.id.content)).any { it.contains(text) }

    /** GETs a path of the server directly (what the server now holds); the whole reply. */
    fun get(path: String): JsonObject {
        val c = URL(server.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        return try {
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
            Gson().fromJson(body, JsonObject::class.java)
        } finally {
            c.disconnect()
        }
    }
}
