package com.dalrora.feature.purchase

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
 * What the purchase market tests share: one server stand-in for this JVM (the purchase Dagger
 * component keeps the repository made with the first base URL; back to the seed data before each
 * test), signing in as the seed account, opening a screen through the app's router as a tapped
 * link does, waiting for replies and reading what a screen shows.
 */
object PurchaseTestSupport {

    const val HOST = "https://app.shop.example"
    const val MOBILE = "13800000000"
    const val CAPTCHA = "246810"

    /** The JVM's one server stand-in, shared with the other parts' tests (API objects keep the first base URL). */
    val server: StubServer get() = cool.dingstock.uicommon.UicTestSupport.server

    fun freshServer(): StubServer = server.also {
        it.reset()
        System.setProperty("dc.server.url", it.url())
        login.LoginManager.logout()
        // animations off, as on a test device: the loading view's looping Lottie animation would
        // otherwise keep the main looper busy forever
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )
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

    /** The next activity the given one started, or null. */
    fun nextStarted(activity: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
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
        val intent = nextStarted(host) ?: throw AssertionError("nothing was started for $route")
        return launch(intent)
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

    fun contentOf(activity: Activity): View = activity.findViewById(android.R.id.content)

    fun shows(activity: Activity, text: String): Boolean = texts(contentOf(activity)).any { it.contains(text) }

    /** Waits until the screen shows text; on time-out says what it shows instead. */
    fun awaitShows(activity: Activity, text: String, timeoutMs: Long = 10_000) {
        try {
            waitUntil(timeoutMs) { shows(activity, text) }
        } catch (e: AssertionError) {
            throw AssertionError("\"$text\" not shown; shown: ${texts(contentOf(activity))}")
        }
    }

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
