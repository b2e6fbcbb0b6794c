package cool.dingstock.find

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.JsonObject
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.router.DcUriRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the find-search-shoes tests share: one server stand-in for this JVM (reset to its seed data
 * before each test, and made the app's server again, since the app builds a new API object for
 * each screen), signing in as the seed account, opening a screen through the app's router (as a
 * tapped link does), waiting for network replies and reading what a screen shows.
 */
object FindTestSupport {

    const val HOST = "https://app.shop.example"
    const val MOBILE = "13800000000"
    const val CAPTCHA = "246810"

    /** The JVM's one server stand-in, shared with the uicommon tests (API objects keep the first base URL). */
    val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    fun freshServer(): StubServer = server.also {
        it.reset()
        System.setProperty("dc.server.url", it.url())
        login.LoginManager.logout()
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(ApplicationProvider.getApplicationContext())
        }
    }

    /** Signs in on the server as the seed account and keeps that user in the app. */
    fun signIn(mobile: String = MOBILE): DcLoginUser {
        val reply = post("/xserver/user/u/login", """{"type":"mobile","zone":"86","mobile":"$mobile","captcha":"$CAPTCHA"}""")
        val user = Gson().fromJson(reply.getAsJsonObject("res"), DcLoginUser::class.java)
        login.LoginManager.login(user)
        return user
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
        return launch(intent)
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the route (a path under the app's host, or a whole link) through the app's router. */
    fun open(route: String): Activity {
        val host = host()
        DcUriRequest(host, if (route.startsWith("http")) route else HOST + route).start()
        return startedFrom(host)
    }

    /** Lays the view tree out at phone size, so lists create their rows. */
    fun layout(root: View) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2200)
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

    /** The first shown TextView whose text contains text, or null. */
    fun viewWithText(root: View, text: String): TextView? {
        layout(root)
        fun find(v: View): TextView? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().contains(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root)
    }

    /** Taps what shows text: the nearest view at or above it that reacts to a tap. */
    fun clickText(root: View, text: String) {
        var v: View? = viewWithText(root, text) ?: throw AssertionError("no view shows $text: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("nothing above $text reacts to a tap")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun contentOf(activity: Activity): View = activity.findViewById(android.R.id.content)

    fun shows(root: View, text: String): Boolean = texts(root).any { it.contains(text) }

    fun shows(activity: Activity, text: String): Boolean = shows(contentOf(activity), text)

    /** GETs a path of the server directly (what the server now holds); the whole reply. */
    fun get(path: String): JsonObject = request("GET", path, null)

    fun post(path: String, json: String): JsonObject = request("POST", path, json)

    private fun request(method: String, path: String, json: String?): JsonObject {
        val c = URL(server.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        return try {
            c.requestMethod = method
            if (json != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(json.toByteArray()) }
            }
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
            Gson().fromJson(body, JsonObject::class.java)
        } finally {
            c.disconnect()
        }
    }
}
