package cool.dingstock.post

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.JsonObject
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.router.DcUriRequest
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.ceil

/**
 * What the post-circle tests share: one server stand-in for this JVM (back to its seed data before
 * each test and made the app's server), signing in as the seed account (u1000), opening a screen
 * through the app's router as a tapped link does, hosting a fragment in a plain activity, waiting
 * for replies and reading what a screen shows. The other parts' supports are these helpers with
 * their own differences (see [PartTestSupport]).
 */
object PostTestSupport : PartTestSupport() {

    const val HOST = APP_HOST
    const val MOBILE = SEED_MOBILE
    const val CAPTCHA = SEED_CAPTCHA
}

private const val APP_HOST = "https://app.shop.example"
private const val SEED_MOBILE = "13800000000"
private const val SEED_CAPTCHA = "246810"

/**
 * The helpers every part's test support shares (PostTestSupport is this as it is). A part whose tests
 * differ says so here: [signsOut] false leaves the app's user signed in across [freshServer];
 * [linksAsGiven] true makes [open] take whole links only, as given (no path under the app's host).
 */
open class PartTestSupport(
    private val signsOut: Boolean = true,
    private val linksAsGiven: Boolean = false,
) {

    /** The JVM's one server stand-in, shared with the uicommon tests (API objects keep the first base URL). */
    open val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    open fun freshServer(): StubServer = server.also {
        started.clear() // an earlier test's screens are not held on to
        it.reset()
        System.setProperty("dc.server.url", it.url())
        if (signsOut) login.LoginManager.logout()
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(ApplicationProvider.getApplicationContext())
        }
    }

    /** Signs in on the server as the seed account and keeps that user in the app. */
    open fun signIn(mobile: String = SEED_MOBILE): DcLoginUser {
        val reply = post("/xserver/user/u/login", """{"type":"mobile","zone":"86","mobile":"$mobile","captcha":"$SEED_CAPTCHA"}""")
        val user = Gson().fromJson(reply.getAsJsonObject("res"), DcLoginUser::class.java)
        login.LoginManager.login(user)
        return user
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads); the time allowed leaves room for a busy machine. */
    open fun waitUntil(timeoutMs: Long = 30_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time; ${lastRequests()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs block with the stand-in stopped (requests fail as on a lost network), then starts it again on its port. */
    fun whileServerDown(block: () -> Unit) {
        val port = server.port()
        server.stop()
        try {
            block()
        } finally {
            server.start(port)
        }
    }

    /** What the stand-in was last asked, for a failure's message. */
    private fun lastRequests() = "the stand-in's last requests: " + server.requests().takeLast(8)

    /** The screens this test opened, for [close]. */
    private val started = ArrayList<ActivityController<out Activity>>()

    open fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also { started.add(it) }.setup().get()

    /**
     * Ends what the test started, so that no late answer reaches a later test: [settle], then closes
     * every screen the test opened (a closed screen's observers let go).
     */
    open fun close() {
        settle()
        started.asReversed().forEach { it.close() }
        started.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the stand-in has had no new request for a moment, running the main looper meanwhile (the
     * screens' answers in and shown); fails past timeoutMs.
     */
    open fun settle(timeoutMs: Long = 30_000) {
        var seen = -1
        waitUntil(timeoutMs) { server.requests().size.let { n -> (n == seen).also { seen = n; if (!it) Thread.sleep(300) } } }
    }

    /** Shows the fragment as the whole content of a plain activity. */
    open fun <F : Fragment> hostFragment(fragment: F): F {
        val activity = host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** Shows the page in a plain screen, as a screen that embeds it does; that screen. */
    open fun show(fragment: Fragment): AppCompatActivity {
        val host = host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** The next activity the given one started, created and shown from its intent. */
    open fun startedFrom(activity: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(activity).nextStartedActivity
            ?: throw AssertionError("nothing was started")
        return launch(intent)
    }

    open fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()
    }

    /**
     * Opens the route (a path under the app's host, or a whole link) through the app's router, with
     * what extras puts on the request; the screen it started.
     */
    open fun open(route: String, extras: (DcUriRequest) -> Unit = {}): Activity {
        val host = host()
        val request = DcUriRequest(host, if (linksAsGiven || route.startsWith("http")) route else APP_HOST + route)
        extras(request)
        request.start()
        shadowOf(Looper.getMainLooper()).idle()
        return launch(shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing was started for $route"))
    }

    /** Lays the view tree out at phone size, so lists create their rows. */
    open fun layout(root: View) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2200)
    }

    /** Every text the shown views under root carry. */
    open fun texts(root: View): List<String> {
        layout(root)
        return textsUnder(root, shownOnly = true)
    }

    /** Every text the views under root carry, hidden ones too, after two layout passes (lists inside list rows get their adapter during the first). */
    protected fun allTexts(root: View): List<String> {
        layout(root)
        layout(root)
        return textsUnder(root, shownOnly = false)
    }

    private fun textsUnder(root: View, shownOnly: Boolean): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (shownOnly && v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Fails, naming them, when two shown texts under root are drawn on each other: the parts of their
     * lines' boxes that their parents leave visible (after a phone-size layout, in root's coordinates, scrolls
     * and translations applied) intersect.
     */
    open fun assertTextsApart(root: View) {
        layout(root)
        layout(root)
        val boxes = ArrayList<Triple<View, String, Rect>>()
        fun walk(v: View, x: Int, y: Int, clip: Rect, clippedByParent: Boolean) {
            if (v.visibility != View.VISIBLE) return
            val left = x + v.left + v.translationX.toInt()
            val top = y + v.top + v.translationY.toInt()
            val box = Rect(left, top, left + v.width, top + v.height)
            if (!box.intersect(clip)) return
            // each line where its text lies (a first line indented for a name put before it leaves that room)
            val l = (v as? TextView)?.layout
            if (v is TextView && v.text.isNotEmpty()) if (l == null) boxes.add(Triple(v, v.text.toString(), box)) else for (i in 0 until l.lineCount) {
                val x0 = left + v.totalPaddingLeft - v.scrollX
                val y0 = top + v.totalPaddingTop - v.scrollY
                val line = Rect(x0 + maxOf(l.getLineLeft(i), l.getParagraphLeft(i).toFloat()).toInt(), y0 + l.getLineTop(i), x0 + ceil(l.getLineRight(i)).toInt(), y0 + l.getLineBottom(i))
                if (line.intersect(box)) boxes.add(Triple(v, v.text.toString(), line))
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) {
                walk(v.getChildAt(i), left - v.scrollX, top - v.scrollY, if (v.clipChildren || clippedByParent) box else clip, v.clipChildren)
            }
        }
        walk(root, -root.left, -root.top, Rect(0, 0, root.width, root.height), false)
        val clashes = ArrayList<String>()
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            if (boxes[i].first !== boxes[j].first && Rect.intersects(boxes[i].third, boxes[j].third)) clashes.add("\"${boxes[i].second}\" on \"${boxes[j].second}\"")
        }
        if (clashes.isNotEmpty()) throw AssertionError("texts drawn on each other: $clashes")
        // A refresh layout left without its list says so in a text of its own.
        boxes.firstOrNull { it.second.contains("SmartRefreshLayout is empty") }?.let { throw AssertionError(it.second) }
    }

    /** The first shown TextView whose text contains text, or null. */
    open fun viewWithText(root: View, text: String): TextView? {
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
    open fun clickText(root: View, text: String) {
        var v: View? = viewWithText(root, text) ?: throw AssertionError("no view shows $text: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("nothing above $text reacts to a tap")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches the middle of view as a finger does: whatever the screen shows on top there gets it. */
    open fun fingerTap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    open fun contentOf(activity: Activity): View = activity.findViewById(android.R.id.content)

    open fun shows(root: View, text: String): Boolean = texts(root).any { it.contains(text) }

    open fun shows(activity: Activity, text: String): Boolean = shows(contentOf(activity), text)

    /** Waits until root shows text; on time-out says what it shows instead. */
    open fun awaitShows(root: View, text: String, timeoutMs: Long = 30_000) {
        try {
            waitUntil(timeoutMs) { shows(root, text) }
        } catch (e: AssertionError) {
            throw AssertionError("\"$text\" not shown; shown: ${texts(root)}; ${lastRequests()}")
        }
    }

    open fun awaitShows(activity: Activity, text: String, timeoutMs: Long = 30_000) =
        awaitShows(contentOf(activity), text, timeoutMs)

    /** GETs a path of the server directly (what the server now holds); the whole reply. */
    open fun get(path: String): JsonObject = request("GET", path, null)

    open fun post(path: String, json: String): JsonObject = request("POST", path, json)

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
